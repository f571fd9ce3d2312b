package ch.local.crm.shared.contract;

/**
 * Parameter of the OwnLcmContract table page.
 */
public class OwnLcmContractTablePageParam extends AbstractLcmContractTablePageParam {
  /**
   * Adds nothing; its class alone selects the service method.
   */
  private static final long serialVersionUID = 1L;
}
