// Stand-in for the host platform's BsiImportCompany_aliased: property names of the company part of an import line as checked and mapped (codes and city resolved), qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportCompany_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String importMetaKey;
  public final String companyNo;
  public final String displayName;
  public final String name1;
  public final String name2;
  public final String name3;
  public final String typeUid;
  public final String ratingUid;
  public final String languageUid;
  public final String segmentationUid;
  public final String text;
  public final String addName;
  public final String street;
  public final String poBox;
  public final String phoneNo;
  public final String faxNo;
  public final String emailAddress;
  public final String www;
  public final String existingCompanyKey;
  public final String processed;
  public final String cityKey;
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

  public BsiImportCompany_aliased() {
    this(null);
  }

  public BsiImportCompany_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportCompany" + tableSuffix;
    key = attributePrefix + BsiImportCompany_.key;
    importMetaKey = attributePrefix + BsiImportCompany_.importMetaKey;
    companyNo = attributePrefix + BsiImportCompany_.companyNo;
    displayName = attributePrefix + BsiImportCompany_.displayName;
    name1 = attributePrefix + BsiImportCompany_.name1;
    name2 = attributePrefix + BsiImportCompany_.name2;
    name3 = attributePrefix + BsiImportCompany_.name3;
    typeUid = attributePrefix + BsiImportCompany_.typeUid;
    ratingUid = attributePrefix + BsiImportCompany_.ratingUid;
    languageUid = attributePrefix + BsiImportCompany_.languageUid;
    segmentationUid = attributePrefix + BsiImportCompany_.segmentationUid;
    text = attributePrefix + BsiImportCompany_.text;
    addName = attributePrefix + BsiImportCompany_.addName;
    street = attributePrefix + BsiImportCompany_.street;
    poBox = attributePrefix + BsiImportCompany_.poBox;
    phoneNo = attributePrefix + BsiImportCompany_.phoneNo;
    faxNo = attributePrefix + BsiImportCompany_.faxNo;
    emailAddress = attributePrefix + BsiImportCompany_.emailAddress;
    www = attributePrefix + BsiImportCompany_.www;
    existingCompanyKey = attributePrefix + BsiImportCompany_.existingCompanyKey;
    processed = attributePrefix + BsiImportCompany_.processed;
    cityKey = attributePrefix + BsiImportCompany_.cityKey;
    addInfo0 = attributePrefix + BsiImportCompany_.addInfo0;
    addInfo1 = attributePrefix + BsiImportCompany_.addInfo1;
    addInfo2 = attributePrefix + BsiImportCompany_.addInfo2;
    addInfo3 = attributePrefix + BsiImportCompany_.addInfo3;
    addInfo4 = attributePrefix + BsiImportCompany_.addInfo4;
    addInfo5 = attributePrefix + BsiImportCompany_.addInfo5;
    addInfo6 = attributePrefix + BsiImportCompany_.addInfo6;
    addInfo7 = attributePrefix + BsiImportCompany_.addInfo7;
    addInfo8 = attributePrefix + BsiImportCompany_.addInfo8;
    addInfo9 = attributePrefix + BsiImportCompany_.addInfo9;
    addInfo10 = attributePrefix + BsiImportCompany_.addInfo10;
    addInfo11 = attributePrefix + BsiImportCompany_.addInfo11;
    addInfo12 = attributePrefix + BsiImportCompany_.addInfo12;
    addInfo13 = attributePrefix + BsiImportCompany_.addInfo13;
    addInfo14 = attributePrefix + BsiImportCompany_.addInfo14;
    joinImportMeta = attributePrefix + BsiImportCompany_.joinImportMeta;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
