package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a directory of an offer.
 */
public class LcmOfferDirectoryKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmOfferDirectoryKey(LcmOfferKey offerKey, Uid directoryUid) {
    super(offerKey, directoryUid);
  }

  public static LcmOfferDirectoryKey createEx(LcmOfferKey offerKey, Uid directoryUid) {
    return new LcmOfferDirectoryKey(offerKey, directoryUid);
  }

  public LcmOfferKey getOfferKey() {
    return (LcmOfferKey) getValue(0);
  }

  public Uid getDirectoryUid() {
    return (Uid) getValue(1);
  }
}
