package ch.local.crm.shared.contract;

/**
 * Parameter of the CompanyLcmContract table page.
 */
public class CompanyLcmContractTablePageParam extends AbstractLcmContractTablePageParam {
  /**
   * Adds no filters of its own to the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
