package ch.local.crm.shared.contract;

/**
 * Parameter of the PersonLcmContract table page.
 */
public class PersonLcmContractTablePageParam extends AbstractLcmContractTablePageParam {
  /**
   * Adds nothing; its class alone selects the service method.
   */
  private static final long serialVersionUID = 1L;
}
