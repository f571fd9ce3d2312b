// Stand-in for the host platform's BsiEmailMessageLog_: property-name constants of one entry of the processing log of a stored e-mail.
package com.drasavo.crm.server.core.emailimport;

public interface BsiEmailMessageLog_ {
  String TABLE = "BsiEmailMessageLog";
  String key = "key";
  String emailMessageKey = "emailMessageKey";
  String evtLog = "evtLog";
  String userKey = "userKey";
  String automated = "automated";
  String text = "text";
  String emailRuleUid = "emailRuleUid";
  String textLob = "textLob";
}
