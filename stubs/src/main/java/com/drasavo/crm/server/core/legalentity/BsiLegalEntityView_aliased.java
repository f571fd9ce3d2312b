// Stand-in for the host platform's BsiLegalEntityView_aliased: property names of the legal entity view, qualified with an optional alias.
package com.drasavo.crm.server.core.legalentity;

public class BsiLegalEntityView_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String key_typeId;
  public final String key_key0;
  public final String personKey;
  public final String companyKey;
  public final String legalEntityNo;
  public final String displayName;
  public final String intern;
  public final String active;

  public BsiLegalEntityView_aliased() {
    this(null);
  }

  public BsiLegalEntityView_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = BsiLegalEntityView_.TABLE + tableSuffix;
    key = attributePrefix + BsiLegalEntityView_.key;
    key_typeId = key + ".typeId";
    key_key0 = key + ".key0";
    personKey = attributePrefix + BsiLegalEntityView_.personKey;
    companyKey = attributePrefix + BsiLegalEntityView_.companyKey;
    legalEntityNo = attributePrefix + BsiLegalEntityView_.legalEntityNo;
    displayName = attributePrefix + BsiLegalEntityView_.displayName;
    intern = attributePrefix + BsiLegalEntityView_.intern;
    active = attributePrefix + BsiLegalEntityView_.active;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
