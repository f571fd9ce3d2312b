// Stand-in for the host platform's BsiImportMeta_: property-name constants of one import of a CSV file.
package com.drasavo.crm.server.core.csvimport;

public interface BsiImportMeta_ {
  String TABLE = "BsiImportMeta";
  String key = "key";
  String name = "name";
  String typeUid = "typeUid";
  String systemUid = "systemUid";
  String evtLoad = "evtLoad";
  String fileName = "fileName";
  String dateFormat = "dateFormat";
  String dateTimeFormat = "dateTimeFormat";
  String defaultAdvisorUserKey = "defaultAdvisorUserKey";
  String defaultCountryUid = "defaultCountryUid";
  String defaultLanguageUid = "defaultLanguageUid";
  String defaultSalutationUid = "defaultSalutationUid";
  String defaultFunctionTypeUid = "defaultFunctionTypeUid";
  String defaultFunctionLevelUid = "defaultFunctionLevelUid";
  String defaultCompanyTypeUid = "defaultCompanyTypeUid";
  String defaultRatingUid = "defaultRatingUid";
  String defaultInterestUid = "defaultInterestUid";
  String columnMapping = "columnMapping";
  String fileEncoding = "fileEncoding";
  String decimalSeparator = "decimalSeparator";
  String groupingSeparator = "groupingSeparator";
  String columnDelimiter = "columnDelimiter";
  String stringQuoteCharacter = "stringQuoteCharacter";
  String headerLines = "headerLines";
  String csvImported = "csvImported";
  String active = "active";
  String partitionUid = "partitionUid";
  String attribute0Uid = "attribute0Uid";
  String attribute1Uid = "attribute1Uid";
  String attribute2Uid = "attribute2Uid";
  String attribute3Uid = "attribute3Uid";
  String attribute4Uid = "attribute4Uid";
  String attribute5Uid = "attribute5Uid";
  String attribute6Uid = "attribute6Uid";
  String attribute7Uid = "attribute7Uid";
  String attribute8Uid = "attribute8Uid";
  String attribute9Uid = "attribute9Uid";
  String attribute10Uid = "attribute10Uid";
  String attribute11Uid = "attribute11Uid";
  String attribute12Uid = "attribute12Uid";
  String attribute13Uid = "attribute13Uid";
  String attribute14Uid = "attribute14Uid";
}
