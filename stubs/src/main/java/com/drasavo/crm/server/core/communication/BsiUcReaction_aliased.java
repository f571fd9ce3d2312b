// Stand-in for the host platform's BsiUcReaction_aliased: property names of a reaction code of communications, qualified with an optional alias.
package com.drasavo.crm.server.core.communication;

public class BsiUcReaction_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String groupUid;
  public final String attributeMappingKey;

  public BsiUcReaction_aliased() {
    this(null);
  }

  public BsiUcReaction_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcReaction" + tableSuffix;
    key = attributePrefix + "key";
    groupUid = attributePrefix + "groupUid";
    attributeMappingKey = attributePrefix + "attributeMappingKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
