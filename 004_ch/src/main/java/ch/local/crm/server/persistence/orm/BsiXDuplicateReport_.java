/*
 * Holds string constants for query text against the duplicate report: its entity name and its
 * property names. extJoinKey_typeId and extJoinKey_key0 are dotted paths into the two parts of the
 * two-column external key.
 */
package ch.local.crm.server.persistence.orm;

public abstract interface BsiXDuplicateReport_
{
  public static final String TABLE            = "BsiXDuplicateReport";
  public static final String currentJoinNr     = "currentJoinNr";
  public static final String evtInsert        = "evtInsert";
  public static final String extJoinKey       = "extJoinKey";
  public static final String extJoinKey_typeId = "extJoinKey.typeId";
  public static final String extJoinKey_key0  = "extJoinKey.key0";
  public static final String key              = "key";
  public static final String manualMatch     = "manualMatch";
  public static final String statusUid        = "statusUid";
  public static final String targetJoinNr     = "targetJoinNr";
}
