// Stand-in for the host platform's BsiUserSubstitute_: property-name constants of a user that substitutes another user.
package com.drasavo.crm.server.core.user;

public interface BsiUserSubstitute_ {
  String TABLE = "BsiUserSubstitute";
  String key = "key";
  String userKey = "userKey";
  String substituteUserKey = "substituteUserKey";
}
