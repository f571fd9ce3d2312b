// Stand-in for the host platform's BsiEmailMessage_aliased: property names of an e-mail fetched from a mail account, staged for processing, qualified with an optional alias.
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailMessage_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String evtCreate;
  public final String headerFrom;
  public final String headerTo;
  public final String headerCc;
  public final String headerSubject;
  public final String bodyPlain;
  public final String bodyHtml;
  public final String email;
  public final String msgSize;
  public final String imapAccount;
  public final String statusUid;
  public final String partitionUid;
  public final String caseKey;
  public final String caseFrameKey;
  public final String typeUid;

  public BsiEmailMessage_aliased() {
    this(null);
  }

  public BsiEmailMessage_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiEmailMessage" + tableSuffix;
    key = attributePrefix + "key";
    evtCreate = attributePrefix + "evtCreate";
    headerFrom = attributePrefix + "headerFrom";
    headerTo = attributePrefix + "headerTo";
    headerCc = attributePrefix + "headerCc";
    headerSubject = attributePrefix + "headerSubject";
    bodyPlain = attributePrefix + "bodyPlain";
    bodyHtml = attributePrefix + "bodyHtml";
    email = attributePrefix + "email";
    msgSize = attributePrefix + "msgSize";
    imapAccount = attributePrefix + "imapAccount";
    statusUid = attributePrefix + "statusUid";
    partitionUid = attributePrefix + "partitionUid";
    caseKey = attributePrefix + "caseKey";
    caseFrameKey = attributePrefix + "caseFrameKey";
    typeUid = attributePrefix + "typeUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
