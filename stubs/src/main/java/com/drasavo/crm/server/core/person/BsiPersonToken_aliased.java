// Stand-in for the host platform's BsiPersonToken_aliased: property paths of the person name token table (BsiPersonToken) under an alias.
package com.drasavo.crm.server.core.person;

public class BsiPersonToken_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String itemKey;

  public BsiPersonToken_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiPersonToken" + (alias != null ? " AS " + alias : "");
    itemKey = attributePrefix + "itemKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
