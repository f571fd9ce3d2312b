/*
 * Prefixes each REST sync item property name from BsiXRestSyncItem_ with an optional alias, and
 * gives the table expression through TABLE and toString.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXRestSyncItem_aliased {
  /**
   * Keeps the alias as passed, null included.
   */
  public final String ALIAS;
  public final String TABLE;
  public final String evtLastSync;
  public final String key;
  public final String key_key0;
  public final String key_typeId;
  public final String rootItemKey;
  public final String rootItemKey_key0;
  public final String rootItemKey_typeId;
  public final String syncStatusUid;

  public BsiXRestSyncItem_aliased() {
    this(null);
  }

  /**
   * With alias "s", key_typeId becomes "s.key.typeId" and TABLE becomes "BsiXRestSyncItem AS s". A
   * null alias leaves every name exactly as in BsiXRestSyncItem_.
   */
  public BsiXRestSyncItem_aliased(final String alias) {
    final String strPostfix = (alias != null) ? " AS " + alias : "";
    final String strPrefix = (alias != null) ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiXRestSyncItem_.TABLE + strPostfix;
    this.evtLastSync = strPrefix + BsiXRestSyncItem_.evtLastSync;
    this.key = strPrefix + BsiXRestSyncItem_.key;
    this.key_key0 = strPrefix + BsiXRestSyncItem_.key_key0;
    this.key_typeId = strPrefix + BsiXRestSyncItem_.key_typeId;
    this.rootItemKey = strPrefix + BsiXRestSyncItem_.rootItemKey;
    this.rootItemKey_key0 = strPrefix + BsiXRestSyncItem_.rootItemKey_key0;
    this.rootItemKey_typeId = strPrefix + BsiXRestSyncItem_.rootItemKey_typeId;
    this.syncStatusUid = strPrefix + BsiXRestSyncItem_.syncStatusUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
