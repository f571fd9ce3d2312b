// Stand-in for the host platform's BsiImportDataDuplicate_aliased: property names of a line of a CSV import that repeats an earlier line of the same import, qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportDataDuplicate_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String importDataKey;

  public BsiImportDataDuplicate_aliased() {
    this(null);
  }

  public BsiImportDataDuplicate_aliased(String alias) {
    ALIAS = alias;
    TABLE = "BsiImportDataDuplicate" + (alias != null ? " AS " + alias : "");
    importDataKey = (alias != null ? alias + "." : "") + "key";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
