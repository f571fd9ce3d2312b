/*
 * Holds the REST sync item's property names as constants. The dotted ones, such as key.key0,
 * address the parts of its composite keys, so queries can filter on a single column.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXRestSyncItem_ {
  public static final String TABLE = "BsiXRestSyncItem";
  public static final String evtLastSync = "evtLastSync";
  public static final String key = "key";
  public static final String key_key0 = "key.key0";
  public static final String key_typeId = "key.typeId";
  public static final String rootItemKey = "rootItemKey";
  public static final String rootItemKey_key0 = "rootItemKey.key0";
  public static final String rootItemKey_typeId = "rootItemKey.typeId";
  public static final String syncStatusUid = "syncStatusUid";
}
