package ch.local.crm.shared.sl;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a directory of a silo sub 2 offer.
 */
public class LcmSiloSub2OfferDirKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmSiloSub2OfferDirKey(LcmSiloSub2CreateOfferKey lcmSiloSub2CreateOfferKey, Uid directory) {
    super(lcmSiloSub2CreateOfferKey, directory);
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static LcmSiloSub2OfferDirKey createEx(LcmSiloSub2CreateOfferKey lcmSiloSub2CreateOfferKey, Uid directory) {
    return new LcmSiloSub2OfferDirKey(lcmSiloSub2CreateOfferKey, directory);
  }

  public LcmSiloSub2CreateOfferKey getLcmSiloSub2CreateOfferKey() {
    // Index 0 is the first constructor argument and index 1 the second; reordering the super call
    // breaks both getters.
    return (LcmSiloSub2CreateOfferKey) getValue(0);
  }

  public Uid getDirectory() {
    return (Uid) getValue(1);
  }
}
