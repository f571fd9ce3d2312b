/*
 * Holds the BsiXComplaintSolution entity name and its property and join names as query strings.
 * Each string is qualified by an alias passed to the constructor, or left bare when the alias is
 * null.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXComplaintSolution_aliased {
  public final String ALIAS;
  public final String TABLE;
  /*
   * PROPERTIES
   */
  public final String amount;
  public final String complaintKey;
  public final String complaintSolutionUid;
  public final String compositeKey;
  public final String transactionDate;
  /*
   * LAZY-LOADED JOINS
   */
  public final String joinComplaint;

  public BsiXComplaintSolution_aliased() {
    // A null alias gives the same strings as the BsiXComplaintSolution_ constants.
    this(null);
  }

  public BsiXComplaintSolution_aliased(String alias) {
  /*
   * TABLE NAME
   */
    String aliasStr = alias != null ? (" AS " + alias) : "";
    // With alias "s", TABLE becomes "BsiXComplaintSolution AS s" and amount becomes "s.amount".
    // ALIAS keeps the raw alias, which may be null.
    String prefix = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXComplaintSolution" + aliasStr;
    /*
     * PROPERTIES
     */
    amount = prefix + "amount";
    complaintKey = prefix + "complaintKey";
    complaintSolutionUid = prefix + "complaintSolutionUid";
    compositeKey = prefix + "compositeKey";
    transactionDate = prefix + "transactionDate";
    /*
     * LAZY-LOADED JOINS
     */
    joinComplaint = prefix + "joinComplaint";
  }

  @Override
  public String toString() {
    // Lets the object be concatenated straight into query text as the table with its alias clause.
    return TABLE;
  }
}
