package ch.local.crm.shared.budgeting;

/**
 * The entities and attributes of the LcmBudgetingPeriodCompany data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmBudgetingPeriodCompanyDataModelItems {

  /**
   * Only holds the nested marker classes, so the private constructor keeps anyone from creating an
   * instance.
   */
  private LcmBudgetingPeriodCompanyDataModelItems() {
  }

  public static class BudgetingPeriodAttribute {
  }

  public static class BudgetingPeriodCompanyEntity {
  }

  public static class GrowthTargetAttribute {
  }

  public static class ReferenceDateAttribute {
  }
}
