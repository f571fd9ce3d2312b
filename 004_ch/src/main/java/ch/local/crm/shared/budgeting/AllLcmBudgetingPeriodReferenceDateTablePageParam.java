package ch.local.crm.shared.budgeting;

/**
 * Parameter of the AllLcmBudgetingPeriodReferenceDate table page.
 */
public class AllLcmBudgetingPeriodReferenceDateTablePageParam extends AbstractLcmBudgetingPeriodReferenceDateTablePageParam {
  /**
   * Adds nothing to the filters of the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
