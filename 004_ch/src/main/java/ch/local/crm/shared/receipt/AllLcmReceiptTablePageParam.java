package ch.local.crm.shared.receipt;

/**
 * Parameter of the AllLcmReceipt table page.
 */
public class AllLcmReceiptTablePageParam extends AbstractLcmReceiptTablePageParam {
  /**
   * No fields of its own; the type selects getAllLcmReceiptTableData.
   */
  private static final long serialVersionUID = 1L;
}
