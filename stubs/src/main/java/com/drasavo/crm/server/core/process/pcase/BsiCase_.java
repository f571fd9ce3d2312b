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
}
