package ch.local.crm.shared.budgeting;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a product type in a sales structure.
 */
public class LcmProductTypeSalesKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmProductTypeSalesKey(Uid productTypeUid, Uid salesUid) {
    // Value 0 is the product type and value 1 the sales node; the getters read those indexes.
    super(productTypeUid, salesUid);
  }

  public static LcmProductTypeSalesKey createEx(Uid productTypeUid, Uid salesUid) {
    return new LcmProductTypeSalesKey(productTypeUid, salesUid);
  }

  /**
   * Same as createEx; both names build the key from the same two Uids in the same order.
   */
  public static LcmProductTypeSalesKey create(Uid productTypeUid, Uid salesUid) {
    return createEx(productTypeUid, salesUid);
  }

  public Uid getProductTypeUid() {
    return (Uid) getValue(0);
  }

  public Uid getSalesUid() {
    return (Uid) getValue(1);
  }
}
