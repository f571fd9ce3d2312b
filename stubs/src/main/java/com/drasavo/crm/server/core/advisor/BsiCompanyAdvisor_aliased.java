// Stand-in for the host platform's BsiCompanyAdvisor_aliased: property names of an advisor role of a user for a company, qualified with an optional alias.
package com.drasavo.crm.server.core.advisor;

public class BsiCompanyAdvisor_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String compositeKey;
  public final String joinAdvisorPerson;
  public final String companyKey;
  public final String advisorUid;
  public final String advisorUserKey;
  public final String spoc;

  public BsiCompanyAdvisor_aliased() {
    this(null);
  }

  public BsiCompanyAdvisor_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCompanyAdvisor" + tableSuffix;
    key = attributePrefix + "key";
    compositeKey = attributePrefix + "compositeKey";
    joinAdvisorPerson = attributePrefix + "advisorPerson";
    companyKey = attributePrefix + "companyKey";
    advisorUid = attributePrefix + "advisorUid";
    advisorUserKey = attributePrefix + "advisorUserKey";
    spoc = attributePrefix + "spoc";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
