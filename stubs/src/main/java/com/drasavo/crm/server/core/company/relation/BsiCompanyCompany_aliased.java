// Stand-in for the host platform's BsiCompanyCompany_aliased: property names of the membership of a company in a group of companies, qualified with an optional alias.
package com.drasavo.crm.server.core.company.relation;

public class BsiCompanyCompany_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String companyKey;
  public final String groupCompanyKey;
  public final String relationUid;

  public BsiCompanyCompany_aliased() {
    this(null);
  }

  public BsiCompanyCompany_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCompanyCompany" + tableSuffix;
    key = attributePrefix + "key";
    companyKey = attributePrefix + "companyKey";
    groupCompanyKey = attributePrefix + "groupCompanyKey";
    relationUid = attributePrefix + "relationUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
