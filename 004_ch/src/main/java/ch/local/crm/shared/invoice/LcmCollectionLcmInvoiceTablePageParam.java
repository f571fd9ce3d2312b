package ch.local.crm.shared.invoice;

/**
 * Parameter of the LcmCollectionLcmInvoice table page.
 */
public class LcmCollectionLcmInvoiceTablePageParam extends AbstractLcmInvoiceTablePageParam {
  private static final long serialVersionUID = 1L;
}
