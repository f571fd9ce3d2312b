/*
 * Names the entity and properties of BsiXUcBudgetingPeriodReference. The entity uses compositeKey
 * and growthPercent as keys into its property store.
 */
package ch.local.crm.server.budgeting;

public interface BsiXUcBudgetingPeriodReference_ {

  static final String TABLE = "BsiXUcBudgetingPeriodReference";
  static final String budgetingPeriodUid = "budgetingPeriodUid";
  static final String compositeKey = "compositeKey";
  static final String growthPercent = "growthPercent";
  static final String referenceDate = "referenceDate";
}
