/*
 * Yields the budgeting-period entity name and property paths, including the joinUc association,
 * qualified by an optional alias. With alias "u", TABLE reads "BsiXUcBudgetingPeriod AS u" and key
 * reads "u.key"; with null, all names stay bare.
 */
package ch.local.crm.server.budgeting;

public class BsiXUcBudgetingPeriod_aliased {

  public final String TABLE;
  public final String ALIAS;

  public BsiXUcBudgetingPeriod_aliased() {
    this(null);
  }

  public BsiXUcBudgetingPeriod_aliased(String alias) {
    final String separator1 = (alias != null ? " AS " + alias : "");
    final String separator2 = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiXUcBudgetingPeriod" + separator1;
    evtEnd = separator2 + "evtEnd";
    evtStart = separator2 + "evtStart";
    key = separator2 + "key";
    joinUc = separator2 + "joinUc";
  }

  public final String evtEnd;
  public final String evtStart;
  public final String key;
  public final String joinUc;

  public String toString() {
    return TABLE;
  }
}
