package ch.local.crm.shared.receipt;

/**
 * Parameter of the LcmReceiptReceipt table page.
 */
public class LcmReceiptReceiptTablePageParam extends AbstractLcmReceiptTablePageParam {
  /**
   * Declares no fields of its own; every parameter comes from the base class.
   */
  private static final long serialVersionUID = 1L;
}
