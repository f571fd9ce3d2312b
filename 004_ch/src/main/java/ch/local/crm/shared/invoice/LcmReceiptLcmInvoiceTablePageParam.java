package ch.local.crm.shared.invoice;

/**
 * Parameter of the LcmReceiptLcmInvoice table page.
 */
public class LcmReceiptLcmInvoiceTablePageParam extends AbstractLcmInvoiceTablePageParam {
  /**
   * Changing this value stops older serialized instances from deserializing.
   */
  private static final long serialVersionUID = 1L;
}
