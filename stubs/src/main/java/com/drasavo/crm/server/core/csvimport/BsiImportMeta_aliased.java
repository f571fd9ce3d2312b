// Stand-in for the host platform's BsiImportMeta_aliased: property names of one import of a CSV file, qualified with an optional alias.
package com.drasavo.crm.server.core.csvimport;

public class BsiImportMeta_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String name;
  public final String typeUid;
  public final String systemUid;
  public final String evtLoad;
  public final String fileName;
  public final String dateFormat;
  public final String dateTimeFormat;
  public final String defaultAdvisorUserKey;
  public final String defaultCountryUid;
  public final String defaultLanguageUid;
  public final String defaultSalutationUid;
  public final String defaultFunctionTypeUid;
  public final String defaultFunctionLevelUid;
  public final String defaultCompanyTypeUid;
  public final String defaultRatingUid;
  public final String defaultInterestUid;
  public final String columnMapping;
  public final String fileEncoding;
  public final String decimalSeparator;
  public final String groupingSeparator;
  public final String columnDelimiter;
  public final String stringQuoteCharacter;
  public final String headerLines;
  public final String csvImported;
  public final String active;
  public final String partitionUid;
  public final String attribute0Uid;
  public final String attribute1Uid;
  public final String attribute2Uid;
  public final String attribute3Uid;
  public final String attribute4Uid;
  public final String attribute5Uid;
  public final String attribute6Uid;
  public final String attribute7Uid;
  public final String attribute8Uid;
  public final String attribute9Uid;
  public final String attribute10Uid;
  public final String attribute11Uid;
  public final String attribute12Uid;
  public final String attribute13Uid;
  public final String attribute14Uid;

  public BsiImportMeta_aliased() {
    this(null);
  }

  public BsiImportMeta_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiImportMeta" + tableSuffix;
    key = attributePrefix + BsiImportMeta_.key;
    name = attributePrefix + BsiImportMeta_.name;
    typeUid = attributePrefix + BsiImportMeta_.typeUid;
    systemUid = attributePrefix + BsiImportMeta_.systemUid;
    evtLoad = attributePrefix + BsiImportMeta_.evtLoad;
    fileName = attributePrefix + BsiImportMeta_.fileName;
    dateFormat = attributePrefix + BsiImportMeta_.dateFormat;
    dateTimeFormat = attributePrefix + BsiImportMeta_.dateTimeFormat;
    defaultAdvisorUserKey = attributePrefix + BsiImportMeta_.defaultAdvisorUserKey;
    defaultCountryUid = attributePrefix + BsiImportMeta_.defaultCountryUid;
    defaultLanguageUid = attributePrefix + BsiImportMeta_.defaultLanguageUid;
    defaultSalutationUid = attributePrefix + BsiImportMeta_.defaultSalutationUid;
    defaultFunctionTypeUid = attributePrefix + BsiImportMeta_.defaultFunctionTypeUid;
    defaultFunctionLevelUid = attributePrefix + BsiImportMeta_.defaultFunctionLevelUid;
    defaultCompanyTypeUid = attributePrefix + BsiImportMeta_.defaultCompanyTypeUid;
    defaultRatingUid = attributePrefix + BsiImportMeta_.defaultRatingUid;
    defaultInterestUid = attributePrefix + BsiImportMeta_.defaultInterestUid;
    columnMapping = attributePrefix + BsiImportMeta_.columnMapping;
    fileEncoding = attributePrefix + BsiImportMeta_.fileEncoding;
    decimalSeparator = attributePrefix + BsiImportMeta_.decimalSeparator;
    groupingSeparator = attributePrefix + BsiImportMeta_.groupingSeparator;
    columnDelimiter = attributePrefix + BsiImportMeta_.columnDelimiter;
    stringQuoteCharacter = attributePrefix + BsiImportMeta_.stringQuoteCharacter;
    headerLines = attributePrefix + BsiImportMeta_.headerLines;
    csvImported = attributePrefix + BsiImportMeta_.csvImported;
    active = attributePrefix + BsiImportMeta_.active;
    partitionUid = attributePrefix + BsiImportMeta_.partitionUid;
    attribute0Uid = attributePrefix + BsiImportMeta_.attribute0Uid;
    attribute1Uid = attributePrefix + BsiImportMeta_.attribute1Uid;
    attribute2Uid = attributePrefix + BsiImportMeta_.attribute2Uid;
    attribute3Uid = attributePrefix + BsiImportMeta_.attribute3Uid;
    attribute4Uid = attributePrefix + BsiImportMeta_.attribute4Uid;
    attribute5Uid = attributePrefix + BsiImportMeta_.attribute5Uid;
    attribute6Uid = attributePrefix + BsiImportMeta_.attribute6Uid;
    attribute7Uid = attributePrefix + BsiImportMeta_.attribute7Uid;
    attribute8Uid = attributePrefix + BsiImportMeta_.attribute8Uid;
    attribute9Uid = attributePrefix + BsiImportMeta_.attribute9Uid;
    attribute10Uid = attributePrefix + BsiImportMeta_.attribute10Uid;
    attribute11Uid = attributePrefix + BsiImportMeta_.attribute11Uid;
    attribute12Uid = attributePrefix + BsiImportMeta_.attribute12Uid;
    attribute13Uid = attributePrefix + BsiImportMeta_.attribute13Uid;
    attribute14Uid = attributePrefix + BsiImportMeta_.attribute14Uid;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
