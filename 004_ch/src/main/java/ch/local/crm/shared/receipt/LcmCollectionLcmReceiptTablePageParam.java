package ch.local.crm.shared.receipt;

/**
 * Parameter of the LcmCollectionLcmReceipt table page.
 */
public class LcmCollectionLcmReceiptTablePageParam extends AbstractLcmReceiptTablePageParam {
  /**
   * No fields of its own; the type selects getLcmCollectionLcmReceiptTableData.
   */
  private static final long serialVersionUID = 1L;
}
