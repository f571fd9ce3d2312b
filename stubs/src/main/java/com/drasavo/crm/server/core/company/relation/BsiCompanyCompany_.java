// Stand-in for the host platform's BsiCompanyCompany_: property-name constants of the membership of a company in a group of companies.
package com.drasavo.crm.server.core.company.relation;

public interface BsiCompanyCompany_ {
  String TABLE = "BsiCompanyCompany";
  String key = "key";
  String companyKey = "companyKey";
  String groupCompanyKey = "groupCompanyKey";
  String relationUid = "relationUid";
}
