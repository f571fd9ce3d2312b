// Stand-in for the host platform's BsiCase_aliased: property names of a case (a running process for a customer), qualified with an optional alias.
package com.drasavo.crm.server.core.process.pcase;

public class BsiCase_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String evtEnd;
  public final String actionKey;
  public final String channelUid;
  public final String createUserKey;
  public final String currentCaseStepKey;
  public final String key;
  public final String partitionUid;
  public final String caseFrameKey;
  public final String serviceLineKey;
  public final String inputChannelUid;
  public final String emailAddress;
  public final String evtRemind;
  public final String evtEscalation;
  public final String evtOverdue;
  public final String escalationResponsibleUid;
  public final String escalationTeamUid;
  public final String escalationTeamRoleUid;
  public final String overdueResponsibleUid;
  public final String overdueTeamUid;
  public final String overdueTeamRoleUid;
  public final String finishReasonUid;
  public final String emotionUid;
  public final String salutationUid;
  public final String displayName;
  public final String lastName;
  public final String firstName;
  public final String street;
  public final String zipCode;
  public final String city;
  public final String countryUid;
  public final String phoneNo;
  public final String faxNo;
  public final String joinAction;
  public final String joinCurrentCaseStep;
  public final String joinPerson;
  public final String caseNo;
  public final String processUid;
  public final String personKey;
  public final String statusUid;
  public final String evtStart;

  public BsiCase_aliased() {
    this(null);
  }

  public BsiCase_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCase" + tableSuffix;
    evtEnd = attributePrefix + "evtEnd";
    actionKey = attributePrefix + "actionKey";
    channelUid = attributePrefix + "channelUid";
    createUserKey = attributePrefix + "createUserKey";
    currentCaseStepKey = attributePrefix + "currentCaseStepKey";
    key = attributePrefix + "key";
    partitionUid = attributePrefix + "partitionUid";
    caseFrameKey = attributePrefix + "caseFrameKey";
    serviceLineKey = attributePrefix + "serviceLineKey";
    inputChannelUid = attributePrefix + "inputChannelUid";
    emailAddress = attributePrefix + "emailAddress";
    evtRemind = attributePrefix + "evtRemind";
    evtEscalation = attributePrefix + "evtEscalation";
    evtOverdue = attributePrefix + "evtOverdue";
    escalationResponsibleUid = attributePrefix + "escalationResponsibleUid";
    escalationTeamUid = attributePrefix + "escalationTeamUid";
    escalationTeamRoleUid = attributePrefix + "escalationTeamRoleUid";
    overdueResponsibleUid = attributePrefix + "overdueResponsibleUid";
    overdueTeamUid = attributePrefix + "overdueTeamUid";
    overdueTeamRoleUid = attributePrefix + "overdueTeamRoleUid";
    finishReasonUid = attributePrefix + "finishReasonUid";
    emotionUid = attributePrefix + "emotionUid";
    salutationUid = attributePrefix + "salutationUid";
    displayName = attributePrefix + "displayName";
    lastName = attributePrefix + "lastName";
    firstName = attributePrefix + "firstName";
    street = attributePrefix + "street";
    zipCode = attributePrefix + "zipCode";
    city = attributePrefix + "city";
    countryUid = attributePrefix + "countryUid";
    phoneNo = attributePrefix + "phoneNo";
    faxNo = attributePrefix + "faxNo";
    joinAction = attributePrefix + "joinAction";
    joinCurrentCaseStep = attributePrefix + "joinCurrentCaseStep";
    joinPerson = attributePrefix + "person";
    caseNo = attributePrefix + "caseNo";
    processUid = attributePrefix + "processUid";
    personKey = attributePrefix + "personKey";
    statusUid = attributePrefix + "statusUid";
    evtStart = attributePrefix + "evtStart";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
