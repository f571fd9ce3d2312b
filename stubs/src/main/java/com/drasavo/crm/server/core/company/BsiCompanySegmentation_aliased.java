// Stand-in for the host platform's BsiCompanySegmentation_aliased: property paths of BsiCompanySegmentation under an alias.
package com.drasavo.crm.server.core.company;

public class BsiCompanySegmentation_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String companyKey;
  public final String segmentationUid;

  public BsiCompanySegmentation_aliased(String alias) {
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiCompanySegmentation" + (alias != null ? " AS " + alias : "");
    companyKey = attributePrefix + "companyKey";
    segmentationUid = attributePrefix + "segmentationUid";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
