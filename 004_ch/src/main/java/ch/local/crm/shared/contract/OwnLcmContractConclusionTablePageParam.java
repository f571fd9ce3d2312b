package ch.local.crm.shared.contract;

/**
 * Parameter of the OwnLcmContractConclusion table page.
 */
public class OwnLcmContractConclusionTablePageParam extends AbstractLcmContractConclusionTablePageParam {
  /**
   * Adds nothing; its class alone selects the service method.
   */
  private static final long serialVersionUID = 1L;
}
