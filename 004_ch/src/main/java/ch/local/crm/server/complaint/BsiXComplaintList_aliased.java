/*
 * Builds alias-qualified versions of the BsiXComplaintList_ names for queries that refer to the
 * entity under an alias.
 */
package ch.local.crm.server.complaint;

public class BsiXComplaintList_aliased {
  public final String ALIAS;
  public final String TABLE;

  //columns
  public final String attributeUid;
  public final String attributeValueKey;
  public final String compositeKey;
  public final String itemKey;
  public final String versionId;

  //joins
  public final String joinItem;

  public BsiXComplaintList_aliased() {
    this(null);
  }

  public BsiXComplaintList_aliased(String alias) {
    // With alias l, TABLE becomes BsiXComplaintList AS l and itemKey becomes l.itemKey; a null
    // alias, also used by the no-argument constructor, leaves the names bare.
    String aT = alias != null ? (" AS " + alias) : "";
    String aC = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = BsiXComplaintList_.TABLE + aT;

    //columns
    attributeUid = aC + BsiXComplaintList_.attributeUid;
    attributeValueKey = aC + BsiXComplaintList_.attributeValueKey;
    compositeKey = aC + BsiXComplaintList_.compositeKey;
    itemKey = aC + BsiXComplaintList_.itemKey;
    versionId = aC + BsiXComplaintList_.versionId;

    //joins
    joinItem = aC + BsiXComplaintList_.joinItem;
  }

  @Override
  public String toString() {
    // toString gives TABLE so the instance can be placed directly in a from clause.
    return TABLE;
  }
}
