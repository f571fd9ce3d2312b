// Stand-in for the host platform's BsiTeamUser_: property-name constants of a member of a team.
package com.drasavo.crm.server.core.user.team;

public interface BsiTeamUser_ {
  String TABLE = "BsiTeamUser";
  String compositeKey = "compositeKey";
  String teamUid = "teamUid";
  String userKey = "userKey";
  String roleUid = "roleUid";
  String partitionUid = "partitionUid";
}
