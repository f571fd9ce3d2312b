package ch.local.crm.shared.contract;

/**
 * Parameter of the AllLcmContract table page.
 */
public class AllLcmContractTablePageParam extends AbstractLcmContractTablePageParam {
  /**
   * Adds no filters of its own to the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
