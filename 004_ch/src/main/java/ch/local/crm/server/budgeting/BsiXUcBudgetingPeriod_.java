/*
 * Names the entity and properties of BsiXUcBudgetingPeriod, including joinUc for its join to
 * BsiUc.
 */
package ch.local.crm.server.budgeting;

public interface BsiXUcBudgetingPeriod_ {

  static final String TABLE = "BsiXUcBudgetingPeriod";
  static final String evtEnd = "evtEnd";
  static final String evtStart = "evtStart";
  static final String key = "key";
  static final String joinUc = "joinUc";
}
