// Stand-in for the host platform's BsiCompanyPerson_aliased: property names of the role of a person in a company, qualified with an optional alias.
package com.drasavo.crm.server.core.company.person;

public class BsiCompanyPerson_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String compositeKey;
  public final String companyKey;
  public final String personKey;
  public final String roleUid;
  public final String joinCompany;
  public final String joinUcRole;
  public final String joinPerson;

  public BsiCompanyPerson_aliased() {
    this(null);
  }

  public BsiCompanyPerson_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCompanyPerson" + tableSuffix;
    key = attributePrefix + "key";
    compositeKey = attributePrefix + "compositeKey";
    companyKey = attributePrefix + "companyKey";
    personKey = attributePrefix + "personKey";
    roleUid = attributePrefix + "roleUid";
    joinCompany = attributePrefix + "company";
    joinUcRole = attributePrefix + "ucRole";
    joinPerson = attributePrefix + "person";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
