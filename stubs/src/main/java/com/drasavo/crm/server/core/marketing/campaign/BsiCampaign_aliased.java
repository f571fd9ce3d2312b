// Stand-in for the host platform's BsiCampaign_aliased: property names of a marketing campaign, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.campaign;

public class BsiCampaign_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String displayName;
  public final String statusUid;

  public BsiCampaign_aliased() {
    this(null);
  }

  public BsiCampaign_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCampaign" + tableSuffix;
    key = attributePrefix + "key";
    displayName = attributePrefix + "displayName";
    statusUid = attributePrefix + "statusUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
