// Stand-in for the host platform's BsiUserAcl_: property-name constants of one granted permission of a user with its level.
package com.drasavo.crm.server.core.user;

public interface BsiUserAcl_ {
  String TABLE = "BsiUserAcl";
  String key = "key";
  String userKey = "userKey";
  String permissionName = "permissionName";
  String permissionLevel = "permissionLevel";
}
