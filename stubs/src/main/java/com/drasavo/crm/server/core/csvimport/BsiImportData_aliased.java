// Stand-in for the host platform's BsiImportData_aliased: property names of one line of an imported CSV file, qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportData_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String importMetaKey;
  public final String lineId;
  public final String personNo;
  public final String lastName;
  public final String firstName;
  public final String organisation;
  public final String title;
  public final String position;
  public final String text;
  public final String addName;
  public final String street;
  public final String poBox;
  public final String phoneNo;
  public final String mobilePhoneNo;
  public final String faxNo;
  public final String emailAddress;
  public final String functionTypeRef;
  public final String functionLevelRef;
  public final String languageRef;
  public final String salutationRef;
  public final String interestRef;
  public final String evtBirth;
  public final String zipCode;
  public final String city;
  public final String state;
  public final String countryRef;
  public final String www;
  public final String companyNo;
  public final String companyDisplayName;
  public final String companyName1;
  public final String companyName2;
  public final String companyName3;
  public final String companyNotes;
  public final String companyTypeRef;
  public final String companySegmentationRef;
  public final String companyRatingRef;
  public final String companyLanguageRef;
  public final String existingPersonKey;
  public final String existingCompanyKey;
  public final String masterCompanyImportDataKey;
  public final String addInfo0;
  public final String addInfo1;
  public final String addInfo2;
  public final String addInfo3;
  public final String addInfo4;
  public final String addInfo5;
  public final String addInfo6;
  public final String addInfo7;
  public final String addInfo8;
  public final String addInfo9;
  public final String addInfo10;
  public final String addInfo11;
  public final String addInfo12;
  public final String addInfo13;
  public final String addInfo14;
  public final String joinImportMeta;

  public BsiImportData_aliased() {
    this(null);
  }

  public BsiImportData_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportData" + tableSuffix;
    key = attributePrefix + BsiImportData_.key;
    importMetaKey = attributePrefix + BsiImportData_.importMetaKey;
    lineId = attributePrefix + BsiImportData_.lineId;
    personNo = attributePrefix + BsiImportData_.personNo;
    lastName = attributePrefix + BsiImportData_.lastName;
    firstName = attributePrefix + BsiImportData_.firstName;
    organisation = attributePrefix + BsiImportData_.organisation;
    title = attributePrefix + BsiImportData_.title;
    position = attributePrefix + BsiImportData_.position;
    text = attributePrefix + BsiImportData_.text;
    addName = attributePrefix + BsiImportData_.addName;
    street = attributePrefix + BsiImportData_.street;
    poBox = attributePrefix + BsiImportData_.poBox;
    phoneNo = attributePrefix + BsiImportData_.phoneNo;
    mobilePhoneNo = attributePrefix + BsiImportData_.mobilePhoneNo;
    faxNo = attributePrefix + BsiImportData_.faxNo;
    emailAddress = attributePrefix + BsiImportData_.emailAddress;
    functionTypeRef = attributePrefix + BsiImportData_.functionTypeRef;
    functionLevelRef = attributePrefix + BsiImportData_.functionLevelRef;
    languageRef = attributePrefix + BsiImportData_.languageRef;
    salutationRef = attributePrefix + BsiImportData_.salutationRef;
    interestRef = attributePrefix + BsiImportData_.interestRef;
    evtBirth = attributePrefix + BsiImportData_.evtBirth;
    zipCode = attributePrefix + BsiImportData_.zipCode;
    city = attributePrefix + BsiImportData_.city;
    state = attributePrefix + BsiImportData_.state;
    countryRef = attributePrefix + BsiImportData_.countryRef;
    www = attributePrefix + BsiImportData_.www;
    companyNo = attributePrefix + BsiImportData_.companyNo;
    companyDisplayName = attributePrefix + BsiImportData_.companyDisplayName;
    companyName1 = attributePrefix + BsiImportData_.companyName1;
    companyName2 = attributePrefix + BsiImportData_.companyName2;
    companyName3 = attributePrefix + BsiImportData_.companyName3;
    companyNotes = attributePrefix + BsiImportData_.companyNotes;
    companyTypeRef = attributePrefix + BsiImportData_.companyTypeRef;
    companySegmentationRef = attributePrefix + BsiImportData_.companySegmentationRef;
    companyRatingRef = attributePrefix + BsiImportData_.companyRatingRef;
    companyLanguageRef = attributePrefix + BsiImportData_.companyLanguageRef;
    existingPersonKey = attributePrefix + BsiImportData_.existingPersonKey;
    existingCompanyKey = attributePrefix + BsiImportData_.existingCompanyKey;
    masterCompanyImportDataKey = attributePrefix + BsiImportData_.masterCompanyImportDataKey;
    addInfo0 = attributePrefix + BsiImportData_.addInfo0;
    addInfo1 = attributePrefix + BsiImportData_.addInfo1;
    addInfo2 = attributePrefix + BsiImportData_.addInfo2;
    addInfo3 = attributePrefix + BsiImportData_.addInfo3;
    addInfo4 = attributePrefix + BsiImportData_.addInfo4;
    addInfo5 = attributePrefix + BsiImportData_.addInfo5;
    addInfo6 = attributePrefix + BsiImportData_.addInfo6;
    addInfo7 = attributePrefix + BsiImportData_.addInfo7;
    addInfo8 = attributePrefix + BsiImportData_.addInfo8;
    addInfo9 = attributePrefix + BsiImportData_.addInfo9;
    addInfo10 = attributePrefix + BsiImportData_.addInfo10;
    addInfo11 = attributePrefix + BsiImportData_.addInfo11;
    addInfo12 = attributePrefix + BsiImportData_.addInfo12;
    addInfo13 = attributePrefix + BsiImportData_.addInfo13;
    addInfo14 = attributePrefix + BsiImportData_.addInfo14;
    joinImportMeta = attributePrefix + BsiImportData_.joinImportMeta;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
