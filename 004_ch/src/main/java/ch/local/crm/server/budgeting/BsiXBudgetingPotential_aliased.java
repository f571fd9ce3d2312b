/*
 * Yields the budgeting-potential entity name and property paths, qualified by an optional alias
 * and computed once in the constructor. toString returns TABLE for direct use in a query.
 */
package ch.local.crm.server.budgeting;

public class BsiXBudgetingPotential_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiXBudgetingPotential_aliased() {
    this(null);
  }

  public BsiXBudgetingPotential_aliased(String alias) {
    // Example: alias "p" gives TABLE "BsiXBudgetingPotential AS p" and companyKey "p.companyKey".
    // A null alias leaves all names bare.
    final String separator1 = (alias != null ? " AS " + alias : "");
    final String separator2 = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXBudgetingPotential" + separator1;
    budgetingPeriodUid = separator2 + "budgetingPeriodUid";
    companyKey = separator2 + "companyKey";
    compositeKey = separator2 + "compositeKey";
    evalDate = separator2 + "evalDate";
    expirationSum = separator2 + "expirationSum";
  }

  public final String budgetingPeriodUid;
  public final String companyKey;
  public final String compositeKey;
  public final String evalDate;
  public final String expirationSum;

  public String toString() {
    return TABLE;
  }
}
