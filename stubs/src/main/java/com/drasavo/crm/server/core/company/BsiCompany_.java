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
  String globalKey = "globalKey";
  String name1 = "name1";
  String name2 = "name2";
  String name3 = "name3";
  String textLob = "textLob";
  String ratingUid = "ratingUid";
  String typeUid = "typeUid";
}
