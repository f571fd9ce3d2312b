/*
 * Constant entity and property names of BsiXBudgetingCompany for building query text;
 * BsiXBudgetingCompany_aliased prefixes them with an alias.
 */
package ch.local.crm.server.budgeting;

public interface BsiXBudgetingCompany_ {
  final String TABLE = "BsiXBudgetingCompany";
  final String budgetingPeriodUid = "budgetingPeriodUid";
  final String companyKey = "companyKey";
  final String compositeKey = "compositeKey";
  final String effectiveGrowthTarget = "effectiveGrowthTarget";
  final String referenceDate = "referenceDate";
  final String salesUid = "salesUid";

}
