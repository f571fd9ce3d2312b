// Stand-in for the host platform's BsiRolePermission_aliased: property names of a permission a role grants, with its level, qualified with an optional alias.
package com.drasavo.crm.server.core.user;

public class BsiRolePermission_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String roleUid;
  public final String permissionName;
  public final String permissionLevel;

  public BsiRolePermission_aliased() {
    this(null);
  }

  public BsiRolePermission_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiRolePermission" + tableSuffix;
    key = attributePrefix + "key";
    roleUid = attributePrefix + "roleUid";
    permissionName = attributePrefix + "permissionName";
    permissionLevel = attributePrefix + "permissionLevel";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
