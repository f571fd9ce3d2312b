// Stand-in for the host platform's BsiImportData_aliased: property names of one row of an imported CSV file, qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportData_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String importMetaKey;

  public BsiImportData_aliased() {
    this(null);
  }

  public BsiImportData_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportData" + tableSuffix;
    key = attributePrefix + "key";
    importMetaKey = attributePrefix + "importMetaKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
