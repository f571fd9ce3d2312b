package ch.local.crm.shared.invoice;

/**
 * Parameter of the GroupStructureLcmInvoice table page.
 */
public class GroupStructureLcmInvoiceTablePageParam extends AbstractLcmInvoiceTablePageParam {
  /**
   * Adds no filters; every key comes from the base parameter class.
   */
  private static final long serialVersionUID = 1L;
}
