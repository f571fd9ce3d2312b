package ch.local.crm.shared.contract;

/**
 * Parameter of the LcmContractConclusionLcmContract table page.
 */
public class LcmContractConclusionLcmContractTablePageParam extends AbstractLcmContractTablePageParam {
  /**
   * Adds nothing; its class alone selects the service method.
   */
  private static final long serialVersionUID = 1L;
}
