/*
 * Builds the BsiXBudgetingCompany query names for one alias, fixed at construction, so several
 * aliases of the entity can appear in one query.
 */
package ch.local.crm.server.budgeting;

@SuppressWarnings({
  "hiding",
  "unused"
}) public class BsiXBudgetingCompany_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String budgetingPeriodUid;
  public final String companyKey;
  public final String compositeKey;
  public final String effectiveGrowthTarget;
  public final String referenceDate;
  public final String salesUid;

  public BsiXBudgetingCompany_aliased() {
    this(null);
  }

  // With alias "c", TABLE becomes "BsiXBudgetingCompany AS c" and salesUid becomes "c.salesUid".
  // With null, the suffix and prefix are both empty and the bare names from BsiXBudgetingCompany_
  // remain.
  public BsiXBudgetingCompany_aliased(String alias) {
    final String __alias = alias;
    String sqlSuffix = ((__alias != null) ? (" AS " + __alias) : "");
    String prefix = ((__alias != null) ? (__alias + ".") : "");
    ALIAS = __alias;
    TABLE = ("BsiXBudgetingCompany" + sqlSuffix);
    budgetingPeriodUid = (prefix + BsiXBudgetingCompany_.budgetingPeriodUid);
    companyKey = (prefix + BsiXBudgetingCompany_.companyKey);
    compositeKey = (prefix + BsiXBudgetingCompany_.compositeKey);
    effectiveGrowthTarget = (prefix + BsiXBudgetingCompany_.effectiveGrowthTarget);
    referenceDate = (prefix + BsiXBudgetingCompany_.referenceDate);
    salesUid = (prefix + BsiXBudgetingCompany_.salesUid);
  }

  // Lets the object be concatenated straight into a FROM clause.
  @Override public String toString() {
    return TABLE;
  }
}
