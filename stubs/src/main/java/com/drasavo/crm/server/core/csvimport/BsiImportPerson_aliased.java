// Stand-in for the host platform's BsiImportPerson_aliased: property names of the person part of an import line as checked and mapped (codes and city resolved), qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportPerson_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String importMetaKey;
  public final String companyImportDataKey;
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
  public final String languageUid;
  public final String salutationUid;
  public final String functionTypeUid;
  public final String functionLevelUid;
  public final String interestUid;
  public final String evtBirth;
  public final String cityKey;
  public final String existingPersonKey;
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

  public BsiImportPerson_aliased() {
    this(null);
  }

  public BsiImportPerson_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportPerson" + tableSuffix;
    key = attributePrefix + BsiImportPerson_.key;
    importMetaKey = attributePrefix + BsiImportPerson_.importMetaKey;
    companyImportDataKey = attributePrefix + BsiImportPerson_.companyImportDataKey;
    personNo = attributePrefix + BsiImportPerson_.personNo;
    lastName = attributePrefix + BsiImportPerson_.lastName;
    firstName = attributePrefix + BsiImportPerson_.firstName;
    organisation = attributePrefix + BsiImportPerson_.organisation;
    title = attributePrefix + BsiImportPerson_.title;
    position = attributePrefix + BsiImportPerson_.position;
    text = attributePrefix + BsiImportPerson_.text;
    addName = attributePrefix + BsiImportPerson_.addName;
    street = attributePrefix + BsiImportPerson_.street;
    poBox = attributePrefix + BsiImportPerson_.poBox;
    phoneNo = attributePrefix + BsiImportPerson_.phoneNo;
    mobilePhoneNo = attributePrefix + BsiImportPerson_.mobilePhoneNo;
    faxNo = attributePrefix + BsiImportPerson_.faxNo;
    emailAddress = attributePrefix + BsiImportPerson_.emailAddress;
    languageUid = attributePrefix + BsiImportPerson_.languageUid;
    salutationUid = attributePrefix + BsiImportPerson_.salutationUid;
    functionTypeUid = attributePrefix + BsiImportPerson_.functionTypeUid;
    functionLevelUid = attributePrefix + BsiImportPerson_.functionLevelUid;
    interestUid = attributePrefix + BsiImportPerson_.interestUid;
    evtBirth = attributePrefix + BsiImportPerson_.evtBirth;
    cityKey = attributePrefix + BsiImportPerson_.cityKey;
    existingPersonKey = attributePrefix + BsiImportPerson_.existingPersonKey;
    addInfo0 = attributePrefix + BsiImportPerson_.addInfo0;
    addInfo1 = attributePrefix + BsiImportPerson_.addInfo1;
    addInfo2 = attributePrefix + BsiImportPerson_.addInfo2;
    addInfo3 = attributePrefix + BsiImportPerson_.addInfo3;
    addInfo4 = attributePrefix + BsiImportPerson_.addInfo4;
    addInfo5 = attributePrefix + BsiImportPerson_.addInfo5;
    addInfo6 = attributePrefix + BsiImportPerson_.addInfo6;
    addInfo7 = attributePrefix + BsiImportPerson_.addInfo7;
    addInfo8 = attributePrefix + BsiImportPerson_.addInfo8;
    addInfo9 = attributePrefix + BsiImportPerson_.addInfo9;
    addInfo10 = attributePrefix + BsiImportPerson_.addInfo10;
    addInfo11 = attributePrefix + BsiImportPerson_.addInfo11;
    addInfo12 = attributePrefix + BsiImportPerson_.addInfo12;
    addInfo13 = attributePrefix + BsiImportPerson_.addInfo13;
    addInfo14 = attributePrefix + BsiImportPerson_.addInfo14;
    joinImportMeta = attributePrefix + BsiImportPerson_.joinImportMeta;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
