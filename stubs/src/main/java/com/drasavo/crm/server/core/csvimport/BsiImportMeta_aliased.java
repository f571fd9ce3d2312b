// Stand-in for the host platform's BsiImportMeta_aliased: property names of one import of a CSV file, qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportMeta_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String name;

  public BsiImportMeta_aliased() {
    this(null);
  }

  public BsiImportMeta_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportMeta" + tableSuffix;
    key = attributePrefix + "key";
    name = attributePrefix + "name";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
