// Stand-in for the host platform's BsiUser_aliased: property names of a user account; its key is the key of the person it belongs to, qualified with an optional alias.
package com.drasavo.crm.server.core.user;

public class BsiUser_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String username;
  public final String active;
  public final String sessionLocale;
  public final String maxRowCount;
  public final String joinTeamUsers;
  public final String accountLocked;
  public final String evtAccountExpiry;
  public final String joinPerson;

  public BsiUser_aliased() {
    this(null);
  }

  public BsiUser_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUser" + tableSuffix;
    key = attributePrefix + "key";
    username = attributePrefix + "username";
    active = attributePrefix + "active";
    sessionLocale = attributePrefix + "sessionLocale";
    maxRowCount = attributePrefix + "maxRowCount";
    joinTeamUsers = attributePrefix + "teamUsers";
    accountLocked = attributePrefix + "accountLocked";
    evtAccountExpiry = attributePrefix + "evtAccountExpiry";
    joinPerson = attributePrefix + "joinPerson";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
