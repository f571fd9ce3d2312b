package ch.local.crm.shared.invoice;

/**
 * Parameter of the LcmContractLcmInvoice table page.
 */
public class LcmContractLcmInvoiceTablePageParam extends AbstractLcmInvoiceTablePageParam {
  private static final long serialVersionUID = 1L;
}
