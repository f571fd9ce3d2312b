package ch.local.crm.shared.product;

import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of the condensed product of a product.
 */
public class LcmProductProductCondensedKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmProductProductCondensedKey(LcmProductKey productKey, LcmProductCondensedKey productCondensedKey) {
    // Column order is fixed: 0 is the product key and 1 the condensed key. The getters read by
    // these indices.
    super(productKey, productCondensedKey);
  }

  public LcmProductKey getProductKey() {
    return (LcmProductKey) getValue(0);
  }

  public LcmProductCondensedKey getProductCondensedKey() {
    return (LcmProductCondensedKey) getValue(1);
  }
}
