// Stand-in for the host platform's BsiImportCompany_: property-name constants of a company created or matched by a CSV import.
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportCompany_ {
  String TABLE = "BsiImportCompany";
  String compositeKey = "compositeKey";
}
