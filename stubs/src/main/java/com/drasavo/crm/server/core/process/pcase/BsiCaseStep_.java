// Stand-in for the host platform's BsiCaseStep_: property-name constants of a step of a case.
package com.drasavo.crm.server.core.process.pcase;

public interface BsiCaseStep_ {
  String TABLE = "BsiCaseStep";
  String key = "key";
  String caseKey = "caseKey";
  String responsibleAdvisorUid = "responsibleAdvisorUid";
  String responsibleUserKey = "responsibleUserKey";
  String evtEnd = "evtEnd";
  String endUserKey = "endUserKey";
  String ancestorCaseStepKey = "ancestorCaseStepKey";
  String responsibleTeamUid = "responsibleTeamUid";
  String responsibleTeamRoleUid = "responsibleTeamRoleUid";
  String responsibleUid = "responsibleUid";
  String stepUid = "stepUid";
  String evtCreate = "evtCreate";
  String evtStart = "evtStart";
  String evtPlannedStart = "evtPlannedStart";
  String evtPlanned = "evtPlanned";
  String stepDefinitionKey = "stepDefinitionKey";
  String formStateXml = "formStateXml";
}
