// Stand-in for the host platform's BsiRolePermission_: property-name constants of a permission a role grants, with its level.
package com.drasavo.crm.server.core.user;

public interface BsiRolePermission_ {
  String TABLE = "BsiRolePermission";
  String key = "key";
  String roleUid = "roleUid";
  String permissionName = "permissionName";
  String permissionLevel = "permissionLevel";
}
