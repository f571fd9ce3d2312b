package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a directory location of an offer.
 */
public class LcmOfferDirectoryLocationKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmOfferDirectoryLocationKey(LcmOfferKey offerKey, Uid directoryLocationUid) {
    super(offerKey, directoryLocationUid);
  }

  public static LcmOfferDirectoryLocationKey createEx(LcmOfferKey offerKey, Uid directoryLocationUid) {
    return new LcmOfferDirectoryLocationKey(offerKey, directoryLocationUid);
  }

  public LcmOfferKey getOfferKey() {
    return (LcmOfferKey) getValue(0);
  }

  public Uid getDirectoryLocationUid() {
    return (Uid) getValue(1);
  }
}
