// Stand-in for the host platform's BsiSharingItem_aliased: property names of an item shared with a user, qualified with an optional alias.
package com.drasavo.crm.server.core.common.sharing;

public class BsiSharingItem_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String userKey;
  public final String itemKey;

  public BsiSharingItem_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiSharingItem" + (alias != null ? " AS " + alias : "");
    key = attributePrefix + "key";
    userKey = attributePrefix + "userKey";
    itemKey = attributePrefix + "itemKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
