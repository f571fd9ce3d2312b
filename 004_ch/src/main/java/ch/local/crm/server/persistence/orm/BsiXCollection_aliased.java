/*
 * Alias-qualified variant of the BsiXCollection_ names. One instance per alias lets the same
 * entity be joined several times in one query without the property names clashing. ALIAS keeps the
 * raw alias, or null when none was given.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCollection_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String key;

  public final String agreementUid;

  public final String collectionCaseNo;

  public final String collectionCompanyUid;

  public final String contactPersonKey;

  public final String evtConfirmation;

  public final String evtHandover;

  public final String extCompanyKey;

  public final String externalCaseNo;

  public final String externalCreditorNo;

  public final String notes;

  public final String responsibleUserKey;

  public final String statusUid;

  public final String typeUid;

  public BsiXCollection_aliased() {
    this(null);
  }

  public BsiXCollection_aliased(String aliasName) {
    // The " AS " clause and the "alias." prefix appear only together. With alias "c", TABLE is
    // "BsiXCollection AS c" and key is "c.key". With null, TABLE is "BsiXCollection" and key is
    // "key".
    final String ALIAS_CLAUSE = aliasName != null ? " AS " + aliasName : "";
    final String p = aliasName != null ? (aliasName + ".") : "";
    ALIAS = aliasName;
    TABLE = "BsiXCollection" + ALIAS_CLAUSE;
    this.agreementUid = p + "agreementUid";
    this.collectionCaseNo = p + "collectionCaseNo";
    this.collectionCompanyUid = p + "collectionCompanyUid";
    this.contactPersonKey = p + "contactPersonKey";
    this.evtConfirmation = p + "evtConfirmation";
    this.evtHandover = p + "evtHandover";
    this.extCompanyKey = p + "extCompanyKey";
    this.externalCaseNo = p + "externalCaseNo";
    this.externalCreditorNo = p + "externalCreditorNo";
    this.key = p + "key";
    this.notes = p + "notes";
    this.responsibleUserKey = p + "responsibleUserKey";
    this.statusUid = p + "statusUid";
    this.typeUid = p + "typeUid";
  }

  /**
   * Returning TABLE lets the instance stand in for the from-clause text wherever it is
   * concatenated or passed as a string.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
