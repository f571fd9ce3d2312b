// Stand-in for the host platform's BsiUserSubstitute_aliased: property names of a user that substitutes another user, qualified with an optional alias.
package com.drasavo.crm.server.core.user;

public class BsiUserSubstitute_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String userKey;
  public final String substituteUserKey;

  public BsiUserSubstitute_aliased() {
    this(null);
  }

  public BsiUserSubstitute_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUserSubstitute" + tableSuffix;
    key = attributePrefix + "key";
    userKey = attributePrefix + "userKey";
    substituteUserKey = attributePrefix + "substituteUserKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
