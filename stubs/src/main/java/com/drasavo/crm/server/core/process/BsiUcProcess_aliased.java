// Stand-in for the host platform's BsiUcProcess_aliased: property names of a process definition code, qualified with an optional alias.
package com.drasavo.crm.server.core.process;

public class BsiUcProcess_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String primaryProcessId;
  public final String key;
  public final String personRequired;
  public final String escalationResponsibleUid;
  public final String escalationTeamUid;
  public final String escalationTeamRoleUid;
  public final String escalationUnitUid;
  public final String escalationSec;
  public final String overdueResponsibleUid;
  public final String overdueTeamUid;
  public final String overdueTeamRoleUid;
  public final String overdueUnitUid;
  public final String overdueSec;
  public final String anonymousUnitUid;
  public final String anonymousSec;
  public final String joinUcProcessLanguages;

  public BsiUcProcess_aliased() {
    this(null);
  }

  public BsiUcProcess_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcProcess" + tableSuffix;
    active = attributePrefix + "active";
    primaryProcessId = attributePrefix + "primaryProcessId";
    key = attributePrefix + "key";
    personRequired = attributePrefix + "personRequired";
    escalationResponsibleUid = attributePrefix + "escalationResponsibleUid";
    escalationTeamUid = attributePrefix + "escalationTeamUid";
    escalationTeamRoleUid = attributePrefix + "escalationTeamRoleUid";
    escalationUnitUid = attributePrefix + "escalationUnitUid";
    escalationSec = attributePrefix + "escalationSec";
    overdueResponsibleUid = attributePrefix + "overdueResponsibleUid";
    overdueTeamUid = attributePrefix + "overdueTeamUid";
    overdueTeamRoleUid = attributePrefix + "overdueTeamRoleUid";
    overdueUnitUid = attributePrefix + "overdueUnitUid";
    overdueSec = attributePrefix + "overdueSec";
    anonymousUnitUid = attributePrefix + "anonymousUnitUid";
    anonymousSec = attributePrefix + "anonymousSec";
    joinUcProcessLanguages = attributePrefix + "ucProcessLanguages";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
