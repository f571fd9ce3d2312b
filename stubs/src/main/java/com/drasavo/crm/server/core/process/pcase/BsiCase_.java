// Stand-in for the host platform's BsiCase_: property-name constants of a case (a running process for a customer).
package com.drasavo.crm.server.core.process.pcase;

public interface BsiCase_ {
  String TABLE = "BsiCase";
  String key = "key";
  String caseNo = "caseNo";
  String processUid = "processUid";
  String personKey = "personKey";
  String statusUid = "statusUid";
  String evtStart = "evtStart";
  String currentCaseStepKey = "currentCaseStepKey";
  String createUserKey = "createUserKey";
  String channelUid = "channelUid";
  String actionKey = "actionKey";
  String evtEnd = "evtEnd";
  String partitionUid = "partitionUid";
  String caseFrameKey = "caseFrameKey";
  String serviceLineKey = "serviceLineKey";
  String inputChannelUid = "inputChannelUid";
  String emailAddress = "emailAddress";
  String evtRemind = "evtRemind";
  String evtEscalation = "evtEscalation";
  String evtOverdue = "evtOverdue";
  String escalationResponsibleUid = "escalationResponsibleUid";
  String escalationTeamUid = "escalationTeamUid";
  String escalationTeamRoleUid = "escalationTeamRoleUid";
  String overdueResponsibleUid = "overdueResponsibleUid";
  String overdueTeamUid = "overdueTeamUid";
  String overdueTeamRoleUid = "overdueTeamRoleUid";
  String finishReasonUid = "finishReasonUid";
  String emotionUid = "emotionUid";
  String salutationUid = "salutationUid";
  String displayName = "displayName";
  String lastName = "lastName";
  String firstName = "firstName";
  String street = "street";
  String zipCode = "zipCode";
  String city = "city";
  String countryUid = "countryUid";
  String phoneNo = "phoneNo";
  String faxNo = "faxNo";
  String anonymousUnitUid = "anonymousUnitUid";
  String anonymousSec = "anonymousSec";
}
