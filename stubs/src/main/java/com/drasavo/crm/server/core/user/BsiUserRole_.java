// Stand-in for the host platform's BsiUserRole_: property-name constants of a role held by a user.
package com.drasavo.crm.server.core.user;

public interface BsiUserRole_ {
  String TABLE = "BsiUserRole";
  String key = "key";
  String userKey = "userKey";
  String roleUid = "roleUid";
}
