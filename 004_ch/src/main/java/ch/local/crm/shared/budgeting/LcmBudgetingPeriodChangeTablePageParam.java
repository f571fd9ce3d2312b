package ch.local.crm.shared.budgeting;

/**
 * Parameter of the LcmBudgetingPeriodChange table page.
 */
public class LcmBudgetingPeriodChangeTablePageParam extends AbstractLcmBudgetingPeriodTablePageParam {
  /**
   * Adds nothing to the filters of the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
