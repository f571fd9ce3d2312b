package ch.local.crm.shared.contract;

/**
 * Parameter of the LcmInvoiceLcmContract table page.
 */
public class LcmInvoiceLcmContractTablePageParam extends AbstractLcmContractTablePageParam {
  /**
   * Adds nothing; its class alone selects the service method.
   */
  private static final long serialVersionUID = 1L;
}
