// Stand-in for the host platform's BsiUc_aliased: property names of a code of a code type kept in the code table, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiUc_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String codeType;
  public final String active;
  public final String text;
  public final String extKey;
  public final String sortcode;
  public final String partitionUid;
  public final String builtin;
  public final String parentUid;
  public final String valueDecimal;
  public final String valueUid;
  public final String shortcut;
  public final String versionId;

  public BsiUc_aliased() {
    this(null);
  }

  public BsiUc_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUc" + tableSuffix;
    key = attributePrefix + "key";
    codeType = attributePrefix + "codeType";
    active = attributePrefix + "active";
    text = attributePrefix + "text";
    extKey = attributePrefix + "extKey";
    sortcode = attributePrefix + "sortcode";
    partitionUid = attributePrefix + "partitionUid";
    builtin = attributePrefix + "builtin";
    parentUid = attributePrefix + "parentUid";
    valueDecimal = attributePrefix + "valueDecimal";
    valueUid = attributePrefix + "valueUid";
    shortcut = attributePrefix + "shortcut";
    versionId = attributePrefix + "versionId";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
