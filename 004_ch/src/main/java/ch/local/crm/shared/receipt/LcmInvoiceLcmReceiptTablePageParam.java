package ch.local.crm.shared.receipt;

/**
 * Parameter of the LcmInvoiceLcmReceipt table page.
 */
public class LcmInvoiceLcmReceiptTablePageParam extends AbstractLcmReceiptTablePageParam {
  /**
   * Declares no fields of its own; every parameter comes from the base class.
   */
  private static final long serialVersionUID = 1L;
}
