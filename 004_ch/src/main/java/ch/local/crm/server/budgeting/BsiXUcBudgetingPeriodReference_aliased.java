/*
 * Yields the period-reference entity name and property paths, qualified by an optional alias and
 * fixed in the constructor. toString returns TABLE so the object can be joined into a query
 * string.
 */
package ch.local.crm.server.budgeting;

public class BsiXUcBudgetingPeriodReference_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiXUcBudgetingPeriodReference_aliased() {
    this(null);
  }

  public BsiXUcBudgetingPeriodReference_aliased(String alias) {
    // Example: alias "r" gives "BsiXUcBudgetingPeriodReference AS r" and "r.referenceDate". A null
    // alias gives the bare names.
    final String separator1 = (alias != null ? " AS " + alias : "");
    final String separator2 = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXUcBudgetingPeriodReference" + separator1;
    budgetingPeriodUid = separator2 + "budgetingPeriodUid";
    compositeKey = separator2 + "compositeKey";
    growthPercent = separator2 + "growthPercent";
    referenceDate = separator2 + "referenceDate";
  }

  public final String budgetingPeriodUid;
  public final String compositeKey;
  public final String growthPercent;
  public final String referenceDate;

  public String toString() {
    return TABLE;
  }
}
