// Stand-in for the host platform's BsiCompany_: property-name constants of a company.
package com.drasavo.crm.server.core.company;

public interface BsiCompany_ {
  String TABLE = "BsiCompany";
  String key = "key";
  String companyNo = "companyNo";
  String displayName = "displayName";
  String active = "active";
  String intern = "intern";
  String languageUid = "languageUid";
  String partitionUid = "partitionUid";
}
