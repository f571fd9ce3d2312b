// Stand-in for the host platform's BsiUserNotify_aliased: property names of a notification of a user about an item, qualified with an optional alias.
package com.drasavo.crm.server.core.user;

public class BsiUserNotify_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String userKey;
  public final String itemKey;
  public final String itemKey_typeId;
  public final String itemKey_key0;

  public BsiUserNotify_aliased() {
    this(null);
  }

  public BsiUserNotify_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUserNotify" + tableSuffix;
    key = attributePrefix + "key";
    userKey = attributePrefix + "userKey";
    itemKey = attributePrefix + "itemKey";
    itemKey_typeId = attributePrefix + "itemKey.typeId";
    itemKey_key0 = attributePrefix + "itemKey.key0";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
