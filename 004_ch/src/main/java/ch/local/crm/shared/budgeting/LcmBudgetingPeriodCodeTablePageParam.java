package ch.local.crm.shared.budgeting;

/**
 * Parameter of the LcmBudgetingPeriodCode table page.
 */
public class LcmBudgetingPeriodCodeTablePageParam extends AbstractLcmBudgetingPeriodTablePageParam {
  /**
   * Adds nothing to the filters of the base parameter.
   */
  private static final long serialVersionUID = 1L;
}
