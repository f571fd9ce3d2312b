/*
 * Names the entity and properties of BsiXBudgetingPotential. The entity uses compositeKey,
 * evalDate and expirationSum as keys into its property store.
 */
package ch.local.crm.server.budgeting;

public interface BsiXBudgetingPotential_ {

  static final String TABLE = "BsiXBudgetingPotential";
  static final String budgetingPeriodUid = "budgetingPeriodUid";
  static final String companyKey = "companyKey";
  static final String compositeKey = "compositeKey";
  static final String evalDate = "evalDate";
  static final String expirationSum = "expirationSum";
}
