// Stand-in for the host platform's BsiActionRecipientHistory_aliased: property names of a review state entry of a recipient, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

public class BsiActionRecipientHistory_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String actionRecipientKey;
  public final String statusUid;
  public final String evtChange;
  public final String changeUserKey;

  public BsiActionRecipientHistory_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiActionRecipientHistory" + tableSuffix;
    key = attributePrefix + "key";
    actionRecipientKey = attributePrefix + "actionRecipientKey";
    statusUid = attributePrefix + "statusUid";
    evtChange = attributePrefix + "evtChange";
    changeUserKey = attributePrefix + "changeUserKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
