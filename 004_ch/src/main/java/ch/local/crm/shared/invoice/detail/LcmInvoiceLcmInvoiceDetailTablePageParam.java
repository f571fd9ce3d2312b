package ch.local.crm.shared.invoice.detail;

/**
 * Parameter of the LcmInvoiceLcmInvoiceDetail table page.
 */
public class LcmInvoiceLcmInvoiceDetailTablePageParam extends AbstractLcmInvoiceDetailTablePageParam {
  /**
   * Adds nothing to its base; changing this value breaks reading older serialized instances.
   */
  private static final long serialVersionUID = 1L;
}
