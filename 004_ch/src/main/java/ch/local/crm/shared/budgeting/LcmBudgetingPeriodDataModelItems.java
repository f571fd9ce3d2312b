package ch.local.crm.shared.budgeting;

/**
 * The entities and attributes of the LcmBudgetingPeriod data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmBudgetingPeriodDataModelItems {

  /**
   * Only a holder of the nested marker classes; the private constructor keeps it from being
   * instantiated.
   */
  private LcmBudgetingPeriodDataModelItems() {
  }

  /**
   * Each marker is told apart by its class alone, so it must stay a distinct class even though it
   * is empty.
   */
  public static class LcmBudgetingPeriodEntity {
  }

  public static class LcmBudgetingPeriodFromDateAttribute {
  }

  public static class LcmBudgetingPeriodKeyAttribute {
  }

  public static class LcmBudgetingPeriodNameAttribute {
  }

  public static class LcmBudgetingPeriodToDateAttribute {
  }
}
