// Stand-in for the host platform's BsiAction_aliased: property names of a marketing action, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action;

public class BsiAction_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String displayName;
  public final String campaignKey;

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
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
