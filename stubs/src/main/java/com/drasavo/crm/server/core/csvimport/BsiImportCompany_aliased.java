// Stand-in for the host platform's BsiImportCompany_aliased: property names of a company created or matched by a CSV import, qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportCompany_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;

  public BsiImportCompany_aliased() {
    this(null);
  }

  public BsiImportCompany_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportCompany" + tableSuffix;
    compositeKey = attributePrefix + "compositeKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
