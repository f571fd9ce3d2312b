package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a product type of a complaint category.
 */
public class LcmUcComplaintCategoryProductTypeKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmUcComplaintCategoryProductTypeKey(Uid complaintCategoryUid, Uid productTypeUid) {
    // Index 0 is the category Uid and index 1 the product type Uid; the getters read in this
    // order.
    super(complaintCategoryUid, productTypeUid);
  }

  /**
   * The pair is the whole key, so a product type appears at most once per category.
   */
  public static LcmUcComplaintCategoryProductTypeKey createEx(Uid complaintCategoryUid, Uid productTypeUid) {
    return new LcmUcComplaintCategoryProductTypeKey(complaintCategoryUid, productTypeUid);
  }

  public Uid getComplaintCategoryUid() {
    return (Uid) getValue(0);
  }

  public Uid getProductTypeUid() {
    return (Uid) getValue(1);
  }
}
