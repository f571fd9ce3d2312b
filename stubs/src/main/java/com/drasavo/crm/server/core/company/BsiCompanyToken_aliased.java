// Stand-in for the host platform's BsiCompanyToken_aliased: property paths of the company name token table (BsiCompanyToken) under an alias.
package com.drasavo.crm.server.core.company;

public class BsiCompanyToken_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String itemKey;

  public BsiCompanyToken_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCompanyToken" + (alias != null ? " AS " + alias : "");
    itemKey = attributePrefix + "itemKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
