// Stand-in for the host platform's BsiUcEmailRuleOperation_: property-name constants of an operation of an e-mail rule.
package com.drasavo.crm.server.core.emailimport;

public interface BsiUcEmailRuleOperation_ {
  String TABLE = "BsiUcEmailRuleOperation";
  String compositeKey = "compositeKey";
  String emailOperationUid = "emailOperationUid";
  String emailRuleUid = "emailRuleUid";
  String teamUid = "teamUid";
  String teamRoleUid = "teamRoleUid";
  String primaryProcessId = "primaryProcessId";
  String emailTemplateUid = "emailTemplateUid";
  String emailTypeUid = "emailTypeUid";
  String forwardEmailAddress = "forwardEmailAddress";
  String forwardEmailSubject = "forwardEmailSubject";
  String serviceLineKey = "serviceLineKey";
  String choosePersonUid = "choosePersonUid";
  String sortcode = "sortcode";
}
