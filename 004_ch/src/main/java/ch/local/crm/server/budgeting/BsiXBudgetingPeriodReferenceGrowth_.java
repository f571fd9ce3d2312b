/*
 * Holds the entity name and the property names of the reference-growth entity as constants for
 * query code. Interface fields are implicitly public, static and final, and
 * BsiXBudgetingPeriodReferenceGrowth_aliased offers the same names prefixed with an alias.
 */
package ch.local.crm.server.budgeting;

public interface BsiXBudgetingPeriodReferenceGrowth_ {

  static final String TABLE = "BsiXBudgetingPeriodReferenceGrowth";
  static final String budgetingPeriodReferenceKey = "budgetingPeriodReferenceKey";
  static final String budgetingPeriodUid = "budgetingPeriodUid";
  static final String compositeKey = "compositeKey";
  static final String growthInPercent = "growthInPercent";
  static final String productTypeSalesKey = "productTypeSalesKey";
  static final String productTypeUid = "productTypeUid";
  static final String referenceDate = "referenceDate";
  static final String salesUid = "salesUid";
  static final String setFromProductTypeSalesKey = "setFromProductTypeSalesKey";
  static final String setFromProductTypeUid = "setFromProductTypeUid";
  static final String setFromSalesUid = "setFromSalesUid";
}
