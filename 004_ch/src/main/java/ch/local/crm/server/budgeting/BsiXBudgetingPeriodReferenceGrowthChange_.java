/*
 * Constant entity and property names of BsiXBudgetingPeriodReferenceGrowthChange for query text,
 * including budgetingPeriodReferenceKey and productTypeSalesKey, which the entity rebuilds from
 * single columns rather than stores.
 */
package ch.local.crm.server.budgeting;

public interface BsiXBudgetingPeriodReferenceGrowthChange_ {
  final String TABLE = "BsiXBudgetingPeriodReferenceGrowthChange";
  final String budgetingPeriodReferenceGrowthKey = "budgetingPeriodReferenceGrowthKey";
  final String budgetingPeriodReferenceKey = "budgetingPeriodReferenceKey";
  final String budgetingPeriodUid = "budgetingPeriodUid";
  final String changeType = "changeType";
  final String changeUserKey = "changeUserKey";
  final String evtChange = "evtChange";
  final String growthInPercent = "growthInPercent";
  final String key = "key";
  final String oldGrowthInPercent = "oldGrowthInPercent";
  final String productTypeSalesKey = "productTypeSalesKey";
  final String productTypeUid = "productTypeUid";
  final String referenceDate = "referenceDate";
  final String salesUid = "salesUid";

}
