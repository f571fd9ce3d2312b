// Stand-in for the host platform's BsiServiceLine_aliased: property names of a service line, qualified with an optional alias.
package com.drasavo.crm.server.core.process.serviceline;

public class BsiServiceLine_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String displayName;

  public BsiServiceLine_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiServiceLine" + tableSuffix;
    key = attributePrefix + "key";
    displayName = attributePrefix + "displayName";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
