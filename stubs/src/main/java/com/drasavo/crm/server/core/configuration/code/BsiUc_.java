// Stand-in for the host platform's BsiUc_: property-name constants of a code of a code type kept in the code table.
package com.drasavo.crm.server.core.configuration.code;

public interface BsiUc_ {
  String TABLE = "BsiUc";
  String key = "key";
  String codeType = "codeType";
  String active = "active";
  String text = "text";
  String extKey = "extKey";
  String sortcode = "sortcode";
  String partitionUid = "partitionUid";
  String builtin = "builtin";
  String parentUid = "parentUid";
  String valueDecimal = "valueDecimal";
  String valueUid = "valueUid";
  String shortcut = "shortcut";
}
