// Stand-in for the host platform's BsiActionReaction_aliased: property names of a reaction attribute asked for in a marketing action, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action;

public class BsiActionReaction_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String actionKey;
  public final String reactionAttributeUid;

  public BsiActionReaction_aliased() {
    this(null);
  }

  public BsiActionReaction_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiActionReaction" + tableSuffix;
    key = attributePrefix + "key";
    actionKey = attributePrefix + "actionKey";
    reactionAttributeUid = attributePrefix + "reactionAttributeUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
