// Stand-in for the host platform's BsiImportMeta_: property-name constants of one import of a CSV file.
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportMeta_ {
  String TABLE = "BsiImportMeta";
  String key = "key";
  String name = "name";
}
