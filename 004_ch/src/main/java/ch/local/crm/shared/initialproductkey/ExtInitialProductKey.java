package ch.local.crm.shared.initialproductkey;

import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of the initial product of an external condensed product.
 */
public class ExtInitialProductKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private ExtInitialProductKey(ExtProductCondensedKey productCondensedKey, LcmProductKey initialProductKey) {
    // Both key columns are domain keys themselves, not numbers; value 0 is the condensed product
    // and value 1 the initial product.
    super(productCondensedKey, initialProductKey);
  }

  public ExtProductCondensedKey getProductCondensedKey() {
    return (ExtProductCondensedKey) getValue(0);
  }

  public LcmProductKey getInitialProductKey() {
    return (LcmProductKey) getValue(1);
  }
}
