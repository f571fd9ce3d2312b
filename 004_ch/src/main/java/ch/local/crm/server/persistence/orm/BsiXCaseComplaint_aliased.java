/*
 * Builds qualified query names for the case-complaint link entity, optionally under a table alias.
 * Each name is computed once in the constructor and kept in a public final field.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCaseComplaint_aliased {

  public final java.lang.String ALIAS;
  public final java.lang.String TABLE;
  public final java.lang.String caseKey;
  public final java.lang.String complaintKey;
  public final java.lang.String compositeKey;
  public final java.lang.String joinCase;
  public final java.lang.String joinComplaint;

  public BsiXCaseComplaint_aliased() {
    this(null);
  }

  /**
   * With alias "cc", TABLE becomes "BsiXCaseComplaint AS cc" and caseKey becomes "cc.caseKey";
   * with null, both are the bare names from BsiXCaseComplaint_.
   */
  public BsiXCaseComplaint_aliased(java.lang.String alias) {
    java.lang.String table_dot = "";
    java.lang.String table_as = "";
    // Both prefixes stay empty unless an alias is given, so the no-argument constructor yields
    // unqualified names.
    if (alias != null) {
      table_as = " AS " + alias;
      table_dot = alias + ".";
    }

    ALIAS = alias;
    TABLE = new StringBuilder().append(ch.local.crm.server.persistence.orm.BsiXCaseComplaint_.TABLE).append(table_as).toString();
    caseKey = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseComplaint_.caseKey).toString();
    complaintKey = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseComplaint_.complaintKey).toString();
    compositeKey = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseComplaint_.compositeKey).toString();
    joinCase = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseComplaint_.joinCase).toString();
    joinComplaint = new StringBuilder().append(table_dot).append(ch.local.crm.server.persistence.orm.BsiXCaseComplaint_.joinComplaint).toString();
  }

  /**
   * Returning TABLE lets the object be concatenated straight into a FROM clause, alias included.
   */
  @Override
  public java.lang.String toString() {
    return TABLE;
  }

}
