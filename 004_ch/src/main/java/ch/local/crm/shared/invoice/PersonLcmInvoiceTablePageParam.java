package ch.local.crm.shared.invoice;

/**
 * Parameter of the PersonLcmInvoice table page.
 */
public class PersonLcmInvoiceTablePageParam extends AbstractLcmInvoiceTablePageParam {
  /**
   * Adds nothing to its base; changing this value breaks reading older serialized instances.
   */
  private static final long serialVersionUID = 1L;
}
