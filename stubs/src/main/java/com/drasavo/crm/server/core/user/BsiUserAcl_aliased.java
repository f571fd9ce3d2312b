// Stand-in for the host platform's BsiUserAcl_aliased: property names of one granted permission of a user with its level, qualified with an optional alias.
package com.drasavo.crm.server.core.user;

public class BsiUserAcl_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String userKey;
  public final String permissionName;
  public final String permissionLevel;

  public BsiUserAcl_aliased() {
    this(null);
  }

  public BsiUserAcl_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUserAcl" + tableSuffix;
    key = attributePrefix + "key";
    userKey = attributePrefix + "userKey";
    permissionName = attributePrefix + "permissionName";
    permissionLevel = attributePrefix + "permissionLevel";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
