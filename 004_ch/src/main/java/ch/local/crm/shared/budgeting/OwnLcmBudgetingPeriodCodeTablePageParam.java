package ch.local.crm.shared.budgeting;

/**
 * Parameter of the OwnLcmBudgetingPeriodCode table page.
 */
public class OwnLcmBudgetingPeriodCodeTablePageParam extends AbstractLcmBudgetingPeriodTablePageParam {
  /**
   * Adds no fields of its own; all parameters come from the base class.
   */
  private static final long serialVersionUID = 1L;
}
