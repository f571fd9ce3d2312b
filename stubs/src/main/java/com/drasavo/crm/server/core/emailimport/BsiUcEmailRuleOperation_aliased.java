// Stand-in for the host platform's BsiUcEmailRuleOperation_aliased: property names of an operation of an e-mail rule, qualified with an optional alias.
package com.drasavo.crm.server.core.emailimport;

public class BsiUcEmailRuleOperation_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String emailOperationUid;
  public final String emailRuleUid;
  public final String teamUid;
  public final String teamRoleUid;
  public final String primaryProcessId;
  public final String emailTemplateUid;
  public final String emailTypeUid;
  public final String forwardEmailAddress;
  public final String forwardEmailSubject;
  public final String serviceLineKey;
  public final String choosePersonUid;
  public final String sortcode;

  public BsiUcEmailRuleOperation_aliased() {
    this(null);
  }

  public BsiUcEmailRuleOperation_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcEmailRuleOperation" + tableSuffix;
    compositeKey = attributePrefix + "compositeKey";
    emailOperationUid = attributePrefix + "emailOperationUid";
    emailRuleUid = attributePrefix + "emailRuleUid";
    teamUid = attributePrefix + "teamUid";
    teamRoleUid = attributePrefix + "teamRoleUid";
    primaryProcessId = attributePrefix + "primaryProcessId";
    emailTemplateUid = attributePrefix + "emailTemplateUid";
    emailTypeUid = attributePrefix + "emailTypeUid";
    forwardEmailAddress = attributePrefix + "forwardEmailAddress";
    forwardEmailSubject = attributePrefix + "forwardEmailSubject";
    serviceLineKey = attributePrefix + "serviceLineKey";
    choosePersonUid = attributePrefix + "choosePersonUid";
    sortcode = attributePrefix + "sortcode";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
