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
    joinAction = attributePrefix + "joinAction";
    joinCurrentCaseStep = attributePrefix + "joinCurrentCaseStep";
    joinPerson = attributePrefix + "joinPerson";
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
