// Stand-in for the host platform's BsiImportData_: property-name constants of one row of an imported CSV file.
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportData_ {
  String TABLE = "BsiImportData";
  String key = "key";
  String importMetaKey = "importMetaKey";
}
