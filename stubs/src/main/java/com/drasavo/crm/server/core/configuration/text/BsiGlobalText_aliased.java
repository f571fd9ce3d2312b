// Stand-in for the host platform's BsiGlobalText_aliased: property names of a global text (a text shared by many items, e.g. a PO box label), qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.text;

public class BsiGlobalText_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String text;

  public BsiGlobalText_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiGlobalText" + tableSuffix;
    text = attributePrefix + "text";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
