// Stand-in for the host platform's BsiCaseFrame_: property-name constants of a case frame (the frame of the cases of one customer contact).
package com.drasavo.crm.server.core.processframe;

public interface BsiCaseFrame_ {
  String TABLE = "BsiCaseFrame";
  String key = "key";
  String partitionUid = "partitionUid";
  String evtCreate = "evtCreate";
  String identified = "identified";
  String identifiedPersonKey = "identifiedPersonKey";
  String statusUid = "statusUid";
  String evtEnd = "evtEnd";
  String endUserKey = "endUserKey";
  String inputChannelUid = "inputChannelUid";
  String responsibleUid = "responsibleUid";
  String responsibleUserKey = "responsibleUserKey";
  String responsibleTeamUid = "responsibleTeamUid";
  String responsibleTeamRoleUid = "responsibleTeamRoleUid";
  String communicationKey = "communicationKey";
  String createUserKey = "createUserKey";
  String languageUid = "languageUid";
  String serviceLineKey = "serviceLineKey";
  String defaultProcessUid = "defaultProcessUid";
}
