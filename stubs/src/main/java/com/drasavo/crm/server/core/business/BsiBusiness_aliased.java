// Stand-in for the host platform's BsiBusiness_aliased: property names of a business, qualified with an optional alias.
package com.drasavo.crm.server.core.business;

public class BsiBusiness_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String textLob;

  public BsiBusiness_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiBusiness" + tableSuffix;
    key = attributePrefix + "key";
    textLob = attributePrefix + "textLob";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
