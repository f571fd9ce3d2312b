/*
 * Holds the BsiXComplaint entity name and all its property and join names as query strings. All of
 * them are prefixed by one alias given at construction, or left bare without one. Because each
 * instance fixes its alias, two instances with different aliases can name the same entity twice in
 * one query text without their column names colliding.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXComplaint_aliased {
  /**
   * ALIAS is the raw alias and is null for the no-argument constructor. TABLE already includes the
   * " AS alias" clause.
   */
  public final String ALIAS;
  public final String TABLE;
  /*
   * PROPERTIES
   */
  public final String amount;
  public final String causerUid;
  public final String company;
  public final String complaintCategory;
  public final String complaintCauseUid;
  public final String complaintNo;
  public final String complaintSolutionUid;
  public final String contract;
  public final String createCaseKey;
  public final String description;
  public final String dueDate;
  public final String evtFinished;
  public final String extJoinKey;
  public final String extJoinKey_key0;
  public final String extJoinKey_typeId;
  public final String invoice;
  public final String issuedByNr;
  public final String issuedDateStart;
  public final String key;
  public final String person;
  public final String product;
  public final String productTypeUid;
  public final String responsibleTeamUid;
  public final String responsibleUid;
  public final String responsibleUser;
  public final String solutionNotes;
  public final String statusUid;
  public final String subject;
  /*
   * LAZY-LOADED JOINS
   */
  public final String joinCase;
  public final String joinSolution;

  public BsiXComplaint_aliased() {
    // A null alias produces exactly the strings of the BsiXComplaint_ interface.
    this(null);
  }

  public BsiXComplaint_aliased(String alias) {
  /*
   * TABLE NAME
   */
    String aliasStr = alias != null ? (" AS " + alias) : "";
    // With alias "x", TABLE becomes "BsiXComplaint AS x" and key becomes "x.key". The prefix goes
    // only in front of the whole path, so the component paths below come out as
    // "x.extJoinKey.key0".
    String prefix = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXComplaint" + aliasStr;
    /*
     * PROPERTIES
     */
    amount = prefix + "amount";
    causerUid = prefix + "causerUid";
    company = prefix + "company";
    complaintCategory = prefix + "complaintCategory";
    complaintCauseUid = prefix + "complaintCauseUid";
    complaintNo = prefix + "complaintNo";
    complaintSolutionUid = prefix + "complaintSolutionUid";
    contract = prefix + "contract";
    createCaseKey = prefix + "createCaseKey";
    description = prefix + "description";
    dueDate = prefix + "dueDate";
    evtFinished = prefix + "evtFinished";
    extJoinKey = prefix + "extJoinKey";
    // Only the leading alias is added. The inner ".key0" and ".typeId" components stay as they are
    // in the unaliased constants.
    extJoinKey_key0 = prefix + "extJoinKey.key0";
    extJoinKey_typeId = prefix + "extJoinKey.typeId";
    invoice = prefix + "invoice";
    issuedByNr = prefix + "issuedByNr";
    issuedDateStart = prefix + "issuedDateStart";
    key = prefix + "key";
    person = prefix + "person";
    product = prefix + "product";
    productTypeUid = prefix + "productTypeUid";
    responsibleTeamUid = prefix + "responsibleTeamUid";
    responsibleUid = prefix + "responsibleUid";
    responsibleUser = prefix + "responsibleUser";
    solutionNotes = prefix + "solutionNotes";
    statusUid = prefix + "statusUid";
    subject = prefix + "subject";
    /*
     * LAZY-LOADED JOINS
     */
    joinCase = prefix + "joinCase";
    joinSolution = prefix + "joinSolution";
  }

  @Override
  public String toString() {
    // Concatenating the object into query text yields the table name with its alias clause.
    return TABLE;
  }
}
