// Stand-in for the host platform's BsiImportPerson_: property-name constants of the person part of an import line as checked and mapped (codes and city resolved).
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportPerson_ {
  String TABLE = "BsiImportPerson";
  String key = "key";
  String importMetaKey = "importMetaKey";
  String companyImportDataKey = "companyImportDataKey";
  String personNo = "personNo";
  String lastName = "lastName";
  String firstName = "firstName";
  String organisation = "organisation";
  String title = "title";
  String position = "position";
  String text = "text";
  String addName = "addName";
  String street = "street";
  String poBox = "poBox";
  String phoneNo = "phoneNo";
  String mobilePhoneNo = "mobilePhoneNo";
  String faxNo = "faxNo";
  String emailAddress = "emailAddress";
  String languageUid = "languageUid";
  String salutationUid = "salutationUid";
  String functionTypeUid = "functionTypeUid";
  String functionLevelUid = "functionLevelUid";
  String interestUid = "interestUid";
  String evtBirth = "evtBirth";
  String cityKey = "cityKey";
  String existingPersonKey = "existingPersonKey";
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
