// Stand-in for the host platform's BsiTeamUser_aliased: property names of a member of a team, qualified with an optional alias.
package com.drasavo.crm.server.core.user.team;

public class BsiTeamUser_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String teamUid;
  public final String userKey;
  public final String roleUid;
  public final String partitionUid;

  public BsiTeamUser_aliased() {
    this(null);
  }

  public BsiTeamUser_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiTeamUser_.TABLE + tableSuffix;
    compositeKey = attributePrefix + BsiTeamUser_.compositeKey;
    teamUid = attributePrefix + BsiTeamUser_.teamUid;
    userKey = attributePrefix + BsiTeamUser_.userKey;
    roleUid = attributePrefix + BsiTeamUser_.roleUid;
    partitionUid = attributePrefix + BsiTeamUser_.partitionUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
