// Stand-in for the host platform's database administration procedures (package BSIADM) as procedure calls.
package com.drasavo.crm.db;

public final class bsiadm_ {

  private bsiadm_() {
  }

  /**
   * Creates an index on one column of a table (procedure BSIADM_ADD_COLUMN_INDEX).
   */
  public static String addColumnIndex(Object tableName, Object indexName, Object columnName) {
    return "BSIADM_ADD_COLUMN_INDEX(" + tableName + ", " + indexName + ", " + columnName + ")";
  }

  /**
   * Drops the index of a table if it exists (procedure BSIADM_DROP_COLUMN_INDEX).
   */
  public static String dropColumnIndex(Object tableName, Object indexName) {
    return "BSIADM_DROP_COLUMN_INDEX(" + tableName + ", " + indexName + ")";
  }
}
