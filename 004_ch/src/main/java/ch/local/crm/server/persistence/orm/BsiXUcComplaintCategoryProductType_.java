package ch.local.crm.server.persistence.orm;

/**
 * Property-name constants for BsiXUcComplaintCategoryProductType. The two UID names refer to
 * read-only mirrors of the key parts.
 */
public interface BsiXUcComplaintCategoryProductType_ {

  String TABLE = "BsiXUcComplaintCategoryProductType";
  /**
   * <td>complaintCategoryUid Uid[] use compositeKey->complaintCategoryUid instead!</td>
   */
  String complaintCategoryUid = "complaintCategoryUid";

  /**
   * <td>compositeKey LcmUcComplaintCategoryProductTypeKey[1:1]</td>
   */
  String compositeKey = "compositeKey";

  /**
   * <td>productTypeUid Uid[] use compositeKey->productTypeUid instead!</td>
   */
  String productTypeUid = "productTypeUid";
}
