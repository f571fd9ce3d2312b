// Stand-in for the host platform's BsiEmailMessageLog_aliased: property names of one entry of the processing log of a stored e-mail, qualified with an optional alias.
package com.drasavo.crm.server.core.emailimport;

public class BsiEmailMessageLog_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String emailMessageKey;
  public final String evtLog;
  public final String userKey;
  public final String automated;
  public final String text;

  public BsiEmailMessageLog_aliased() {
    this(null);
  }

  public BsiEmailMessageLog_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiEmailMessageLog" + tableSuffix;
    key = attributePrefix + "key";
    emailMessageKey = attributePrefix + "emailMessageKey";
    evtLog = attributePrefix + "evtLog";
    userKey = attributePrefix + "userKey";
    automated = attributePrefix + "automated";
    text = attributePrefix + "text";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
