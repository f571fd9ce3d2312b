// Stand-in for the host platform's BsiUserRole_aliased: property names of a role held by a user, qualified with an optional alias.
package com.drasavo.crm.server.core.user;

public class BsiUserRole_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String userKey;
  public final String roleUid;

  public BsiUserRole_aliased() {
    this(null);
  }

  public BsiUserRole_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUserRole" + tableSuffix;
    key = attributePrefix + "key";
    userKey = attributePrefix + "userKey";
    roleUid = attributePrefix + "roleUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
