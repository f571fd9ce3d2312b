// Stand-in for the host platform's BsiActionRecipient_aliased: property names of a recipient of a marketing action, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

public class BsiActionRecipient_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String actionKey;
  public final String statusUid;
  public final String personKey;
  public final String companyKey;
  public final String addressKey;
  public final String evtChange;
  public final String changeUserKey;

  public BsiActionRecipient_aliased() {
    this(null);
  }

  public BsiActionRecipient_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiActionRecipient" + tableSuffix;
    key = attributePrefix + "key";
    actionKey = attributePrefix + "actionKey";
    statusUid = attributePrefix + "statusUid";
    personKey = attributePrefix + "personKey";
    companyKey = attributePrefix + "companyKey";
    addressKey = attributePrefix + "addressKey";
    evtChange = attributePrefix + "evtChange";
    changeUserKey = attributePrefix + "changeUserKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
