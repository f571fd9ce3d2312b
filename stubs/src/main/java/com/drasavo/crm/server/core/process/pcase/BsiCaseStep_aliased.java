// Stand-in for the host platform's BsiCaseStep_aliased: property names of a step of a case, qualified with an optional alias.
package com.drasavo.crm.server.core.process.pcase;

public class BsiCaseStep_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String responsibleUid;
  public final String responsibleTeamRoleUid;
  public final String responsibleTeamUid;
  public final String ancestorCaseStepKey;
  public final String endUserKey;
  public final String key;
  public final String stepUid;
  public final String evtCreate;
  public final String evtStart;
  public final String evtPlannedStart;
  public final String evtPlanned;
  public final String stepDefinitionKey;
  public final String formStateXml;
  public final String caseKey;
  public final String responsibleAdvisorUid;
  public final String responsibleUserKey;
  public final String evtEnd;

  public BsiCaseStep_aliased() {
    this(null);
  }

  public BsiCaseStep_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCaseStep" + tableSuffix;
    responsibleUid = attributePrefix + "responsibleUid";
    responsibleTeamRoleUid = attributePrefix + "responsibleTeamRoleUid";
    responsibleTeamUid = attributePrefix + "responsibleTeamUid";
    ancestorCaseStepKey = attributePrefix + "ancestorCaseStepKey";
    endUserKey = attributePrefix + "endUserKey";
    key = attributePrefix + "key";
    stepUid = attributePrefix + "stepUid";
    evtCreate = attributePrefix + "evtCreate";
    evtStart = attributePrefix + "evtStart";
    evtPlannedStart = attributePrefix + "evtPlannedStart";
    evtPlanned = attributePrefix + "evtPlanned";
    stepDefinitionKey = attributePrefix + "stepDefinitionKey";
    formStateXml = attributePrefix + "formStateXml";
    caseKey = attributePrefix + "caseKey";
    responsibleAdvisorUid = attributePrefix + "responsibleAdvisorUid";
    responsibleUserKey = attributePrefix + "responsibleUserKey";
    evtEnd = attributePrefix + "evtEnd";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
