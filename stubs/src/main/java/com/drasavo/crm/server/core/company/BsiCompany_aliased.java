// Stand-in for the host platform's BsiCompany_aliased: property names of a company, qualified with an optional alias.
package com.drasavo.crm.server.core.company;

public class BsiCompany_aliased {
  public final String ALIAS;
  public final String ratingUid;
  public final String textLob;
  public final String name3;
  public final String name2;
  public final String name1;
  public final String globalKey;
  public final String TABLE;
  public final String key;
  public final String companyNo;
  public final String displayName;
  public final String active;
  public final String intern;
  public final String languageUid;
  public final String partitionUid;
  /**
   * The path from the company to its segmentations (BsiCompanySegmentation).
   */
  public final String joinCompanySegmentations;
  /**
   * The path from the company to its default addresses (BsiDefaultAddressView).
   */
  public final String joinDefaultAddressView;

  public BsiCompany_aliased() {
    this(null);
  }

  public BsiCompany_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    ratingUid = attributePrefix + "ratingUid";
    TABLE = "BsiCompany" + tableSuffix;
    textLob = attributePrefix + "textLob";
    name3 = attributePrefix + "name3";
    name2 = attributePrefix + "name2";
    name1 = attributePrefix + "name1";
    globalKey = attributePrefix + "globalKey";
    key = attributePrefix + "key";
    companyNo = attributePrefix + "companyNo";
    displayName = attributePrefix + "displayName";
    active = attributePrefix + "active";
    intern = attributePrefix + "intern";
    languageUid = attributePrefix + "languageUid";
    partitionUid = attributePrefix + "partitionUid";
    joinCompanySegmentations = attributePrefix + "companySegmentations";
    joinDefaultAddressView = attributePrefix + "defaultAddressView";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
