package ch.local.crm.shared.budgeting;

/**
 * Parameter of the AllLcmBudgetingPeriodProductType table page.
 */
public class AllLcmBudgetingPeriodProductTypeTablePageParam extends AbstractLcmBudgetingPeriodProductTypeTablePageParam {
  /**
   * Adds nothing to the filters of the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
