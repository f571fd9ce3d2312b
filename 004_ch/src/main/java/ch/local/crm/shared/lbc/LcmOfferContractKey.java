/*
 * Composite key of an offer contract, made of the offer key, the contract number and a status
 * code, and read back by position in that order.
 */
package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a contract of an offer.
 */
public class LcmOfferContractKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private LcmOfferContractKey(LcmOfferKey offerKey, String contractNo, Uid statusUid) {
    super(offerKey, contractNo, statusUid);
  }

  /**
   * Public factory, because the constructor is private; its argument order fixes the positions
   * that the getters read.
   */
  public static LcmOfferContractKey createEx(LcmOfferKey offerKey, String contractNo, Uid statusUid) {
    return new LcmOfferContractKey(offerKey, contractNo, statusUid);
  }

  public LcmOfferKey getOfferKey() {
    return (LcmOfferKey) getValue(0);
  }

  public String getContractNo() {
    return (String) getValue(1);
  }

  public Uid getStatusUid() {
    return (Uid) getValue(2);
  }
}
