package ch.local.crm.shared.contract;

/**
 * Parameter of the LcmProductLcmContract table page.
 */
public class LcmProductLcmContractTablePageParam extends AbstractLcmContractTablePageParam {
  /**
   * Adds nothing; its class alone selects the service method.
   */
  private static final long serialVersionUID = 1L;
}
