/*
 * Aliasable table and property names for BsiXUcComplaintCategoryProductType: with alias "c", TABLE
 * becomes "BsiXUcComplaintCategoryProductType AS c" and compositeKey "c.compositeKey", and without
 * one every name stays bare.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXUcComplaintCategoryProductType_aliased {
  public final String ALIAS;
  public final String TABLE;
  
  /**
   * <td>complaintCategoryUid Uid[] use compositeKey->complaintCategoryUid instead!</td>
   */
  public final String complaintCategoryUid;
  
  /**
   * <td>compositeKey LcmUcComplaintCategoryProductTypeKey[1:1]</td>
   */
  public final String compositeKey;
  
  /**
   * <td>productTypeUid Uid[] use compositeKey->productTypeUid instead!</td>
   */
  public final String productTypeUid;

  public BsiXUcComplaintCategoryProductType_aliased() {
    this(null);
  }

  public BsiXUcComplaintCategoryProductType_aliased(String alias) {
    // A null alias turns both prefixes into empty strings.
    String as = alias!=null ? " AS "+alias : "";
    String a = alias!=null ? alias+"." : "";

    ALIAS = alias;
    TABLE = "BsiXUcComplaintCategoryProductType" + as;
    complaintCategoryUid = a + "complaintCategoryUid"; // use compositeKey->complaintCategoryUid instead!
    compositeKey = a + "compositeKey";
    productTypeUid = a + "productTypeUid"; // use compositeKey->productTypeUid instead!
  }

  /**
   * toString gives TABLE, so the object can be placed directly in query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
