// Stand-in for the host platform's BsiDocument_aliased: property names of a document filed with a company, person or case, qualified with an optional alias.
package com.drasavo.crm.server.core.document;

public class BsiDocument_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String name;

  public BsiDocument_aliased() {
    this(null);
  }

  public BsiDocument_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiDocument" + tableSuffix;
    key = attributePrefix + "key";
    name = attributePrefix + "name";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
