// Stand-in for the host platform's BsiImportCompany_: property-name constants of the company part of an import line as checked and mapped (codes and city resolved).
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportCompany_ {
  String TABLE = "BsiImportCompany";
  String key = "key";
  String importMetaKey = "importMetaKey";
  String companyNo = "companyNo";
  String displayName = "displayName";
  String name1 = "name1";
  String name2 = "name2";
  String name3 = "name3";
  String typeUid = "typeUid";
  String ratingUid = "ratingUid";
  String languageUid = "languageUid";
  String segmentationUid = "segmentationUid";
  String text = "text";
  String addName = "addName";
  String street = "street";
  String poBox = "poBox";
  String phoneNo = "phoneNo";
  String faxNo = "faxNo";
  String emailAddress = "emailAddress";
  String www = "www";
  String existingCompanyKey = "existingCompanyKey";
  String processed = "processed";
  String cityKey = "cityKey";
  String addInfo0 = "addInfo0";
  String addInfo1 = "addInfo1";
  String addInfo2 = "addInfo2";
  String addInfo3 = "addInfo3";
  String addInfo4 = "addInfo4";
  String addInfo5 = "addInfo5";
  String addInfo6 = "addInfo6";
  String addInfo7 = "addInfo7";
  String addInfo8 = "addInfo8";
  String addInfo9 = "addInfo9";
  String addInfo10 = "addInfo10";
  String addInfo11 = "addInfo11";
  String addInfo12 = "addInfo12";
  String addInfo13 = "addInfo13";
  String addInfo14 = "addInfo14";
  String joinImportMeta = "joinImportMeta";
}
