// Stand-in for the host platform's BsiCommunication_aliased: property names of a communication (call, letter, e-mail, visit) with a company or person, qualified with an optional alias.
package com.drasavo.crm.server.core.communication;

public class BsiCommunication_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String evtStart;
  public final String displayName;
  public final String textLob;
  public final String key;
  public final String emailMessageKey;
  public final String evtEnd;
  public final String caseFrameKey;
  public final String partitionUid;
  public final String originUid;
  public final String emotionUid;
  public final String location;
  public final String incoming;
  public final String subject;
  public final String channelUid;
  public final String statusUid;
  public final String companyKey;
  public final String personKey;
  public final String actionKey;
  public final String caseStepKey;
  public final String responsibleUserKey;
  public final String joinPerson;
  public final String joinCompany;
  public final String joinAction;

  public BsiCommunication_aliased() {
    this(null);
  }

  public BsiCommunication_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCommunication" + tableSuffix;
    evtStart = attributePrefix + "evtStart";
    displayName = attributePrefix + "displayName";
    textLob = attributePrefix + "textLob";
    key = attributePrefix + "key";
    emailMessageKey = attributePrefix + "emailMessageKey";
    evtEnd = attributePrefix + "evtEnd";
    caseFrameKey = attributePrefix + "caseFrameKey";
    partitionUid = attributePrefix + "partitionUid";
    originUid = attributePrefix + "originUid";
    emotionUid = attributePrefix + "emotionUid";
    location = attributePrefix + "location";
    incoming = attributePrefix + "incoming";
    subject = attributePrefix + "subject";
    channelUid = attributePrefix + "channelUid";
    statusUid = attributePrefix + "statusUid";
    companyKey = attributePrefix + "companyKey";
    personKey = attributePrefix + "personKey";
    actionKey = attributePrefix + "actionKey";
    caseStepKey = attributePrefix + "caseStepKey";
    responsibleUserKey = attributePrefix + "responsibleUserKey";
    joinPerson = attributePrefix + "person";
    joinCompany = attributePrefix + "company";
    joinAction = attributePrefix + "action";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
