// Stand-in for the host platform's BsiAction_aliased: property names of a marketing action, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action;

public class BsiAction_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String displayName;
  public final String campaignKey;
  public final String statusUid;
  public final String targetGroupTypeUid;
  public final String evtStart;
  public final String evtEnd;
  public final String joinCampaign;

  public BsiAction_aliased() {
    this(null);
  }

  public BsiAction_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiAction" + tableSuffix;
    key = attributePrefix + "key";
    displayName = attributePrefix + "displayName";
    campaignKey = attributePrefix + "campaignKey";
    joinCampaign = attributePrefix + "campaign";
    statusUid = attributePrefix + "statusUid";
    targetGroupTypeUid = attributePrefix + "targetGroupTypeUid";
    evtStart = attributePrefix + "evtStart";
    evtEnd = attributePrefix + "evtEnd";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
