// Stand-in for the host platform's BsiImportDataExisting_aliased: property names of a line of a CSV import whose person already exists, qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportDataExisting_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String importDataKey;

  public BsiImportDataExisting_aliased() {
    this(null);
  }

  public BsiImportDataExisting_aliased(String alias) {
    ALIAS = alias;
    TABLE = "BsiImportDataExisting" + (alias != null ? " AS " + alias : "");
    importDataKey = (alias != null ? alias + "." : "") + "key";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
