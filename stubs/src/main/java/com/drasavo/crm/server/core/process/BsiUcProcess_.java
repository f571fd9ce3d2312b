// Stand-in for the host platform's BsiUcProcess_: property-name constants of a process definition code.
package com.drasavo.crm.server.core.process;

public interface BsiUcProcess_ {
  String TABLE = "BsiUcProcess";
  String key = "key";
  String primaryProcessId = "primaryProcessId";
  String active = "active";
  String personRequired = "personRequired";
  String escalationResponsibleUid = "escalationResponsibleUid";
  String escalationTeamUid = "escalationTeamUid";
  String escalationTeamRoleUid = "escalationTeamRoleUid";
  String escalationUnitUid = "escalationUnitUid";
  String escalationSec = "escalationSec";
  String overdueResponsibleUid = "overdueResponsibleUid";
  String overdueTeamUid = "overdueTeamUid";
  String overdueTeamRoleUid = "overdueTeamRoleUid";
  String overdueUnitUid = "overdueUnitUid";
  String overdueSec = "overdueSec";
  String anonymousUnitUid = "anonymousUnitUid";
  String anonymousSec = "anonymousSec";
}
