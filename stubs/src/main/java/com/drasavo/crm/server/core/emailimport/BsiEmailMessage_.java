// Stand-in for the host platform's BsiEmailMessage_: property-name constants of an e-mail fetched from a mail account, staged for processing.
package com.drasavo.crm.server.core.emailimport;

public interface BsiEmailMessage_ {
  String TABLE = "BsiEmailMessage";
  String key = "key";
  String evtCreate = "evtCreate";
  String headerFrom = "headerFrom";
  String headerTo = "headerTo";
  String headerCc = "headerCc";
  String headerSubject = "headerSubject";
  String bodyPlain = "bodyPlain";
  String bodyHtml = "bodyHtml";
  String email = "email";
  String msgSize = "msgSize";
  String imapAccount = "imapAccount";
  String statusUid = "statusUid";
  String partitionUid = "partitionUid";
  String caseKey = "caseKey";
  String caseFrameKey = "caseFrameKey";
  String typeUid = "typeUid";
}
