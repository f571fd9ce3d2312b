// Stand-in for the host platform's BsiCommunication_: property-name constants of a communication (call, letter, e-mail, visit) with a company or person.
package com.drasavo.crm.server.core.communication;

public interface BsiCommunication_ {
  String TABLE = "BsiCommunication";
  String key = "key";
  String channelUid = "channelUid";
  String statusUid = "statusUid";
  String companyKey = "companyKey";
  String personKey = "personKey";
  String actionKey = "actionKey";
  String caseStepKey = "caseStepKey";
  String responsibleUserKey = "responsibleUserKey";
  String textLob = "textLob";
  String displayName = "displayName";
  String evtStart = "evtStart";
  String evtEnd = "evtEnd";
  String caseFrameKey = "caseFrameKey";
  String partitionUid = "partitionUid";
  String originUid = "originUid";
  String emotionUid = "emotionUid";
  String location = "location";
  String incoming = "incoming";
  String subject = "subject";
  String emailMessageKey = "emailMessageKey";
}
