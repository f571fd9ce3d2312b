/*
 * Builds alias-qualified query names for the duplicate report from the constants in
 * BsiXDuplicateReport_. Unlike the document variant, it has no base class, so every name it offers
 * is set here.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXDuplicateReport_aliased
{
  public final String ALIAS;

  public final String TABLE;

  public final String currentJoinNr;
  public final String evtInsert;
  public final String extJoinKey;
  public final String extJoinKey_typeId;
  public final String extJoinKey_key0;
  public final String key;
  public final String manualMatch;
  public final String statusUid;
  public final String targetJoinNr;

  public BsiXDuplicateReport_aliased()
  {
    this(null);
  }

  public BsiXDuplicateReport_aliased(String alias)
  {
    // With alias "r", TABLE becomes "BsiXDuplicateReport AS r" and extJoinKey_typeId becomes
    // "r.extJoinKey.typeId". A null alias leaves every name unchanged.
    String tableAlias = alias != null ? (" AS " + alias) : "";
    String attributePrefix = alias != null ? new StringBuilder(alias).append(".").toString() : "";
    ALIAS = alias;
    TABLE = BsiXDuplicateReport_.TABLE + tableAlias;
    currentJoinNr = attributePrefix + BsiXDuplicateReport_.currentJoinNr;
    evtInsert = attributePrefix + BsiXDuplicateReport_.evtInsert;
    extJoinKey = attributePrefix + BsiXDuplicateReport_.extJoinKey;
    extJoinKey_typeId = attributePrefix + BsiXDuplicateReport_.extJoinKey_typeId;
    extJoinKey_key0 = attributePrefix + BsiXDuplicateReport_.extJoinKey_key0;
    key = attributePrefix + BsiXDuplicateReport_.key;
    manualMatch = attributePrefix + BsiXDuplicateReport_.manualMatch;
    statusUid = attributePrefix + BsiXDuplicateReport_.statusUid;
    targetJoinNr = attributePrefix + BsiXDuplicateReport_.targetJoinNr;
  }

  @Override
  public String toString()
  {
    // Returns the entity name with its alias, so an instance can be dropped into query text.
    return TABLE;
  }

}
