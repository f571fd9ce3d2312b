// Stand-in for the host platform's BsiImportPerson_: property-name constants of a person created or matched by a CSV import.
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportPerson_ {
  String TABLE = "BsiImportPerson";
  String compositeKey = "compositeKey";
}
