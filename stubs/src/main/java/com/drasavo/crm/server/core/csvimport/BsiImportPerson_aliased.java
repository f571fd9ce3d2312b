// Stand-in for the host platform's BsiImportPerson_aliased: property names of a person created or matched by a CSV import, qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportPerson_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;

  public BsiImportPerson_aliased() {
    this(null);
  }

  public BsiImportPerson_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportPerson" + tableSuffix;
    compositeKey = attributePrefix + "compositeKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
