package ch.local.crm.shared.invoice;

/**
 * Parameter of the AllLcmInvoice table page.
 */
public class AllLcmInvoiceTablePageParam extends AbstractLcmInvoiceTablePageParam {
  /**
   * Adds no filters; every key comes from the base parameter class.
   */
  private static final long serialVersionUID = 1L;
}
