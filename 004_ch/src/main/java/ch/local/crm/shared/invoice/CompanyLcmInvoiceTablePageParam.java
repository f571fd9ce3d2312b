package ch.local.crm.shared.invoice;

/**
 * Parameter of the CompanyLcmInvoice table page.
 */
public class CompanyLcmInvoiceTablePageParam extends AbstractLcmInvoiceTablePageParam {
  /**
   * Adds no filters; every key comes from the base parameter class.
   */
  private static final long serialVersionUID = 1L;
}
