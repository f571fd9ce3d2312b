/*
 * Serializable carrier of the key of the offer to load, which the process service's load method
 * takes.
 */
package ch.local.crm.shared.lbc;

import java.io.Serializable;

/**
 * Which offer an offer form loads.
 */
public class LcmOfferFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private LcmOfferKey m_offerKey;

  public LcmOfferKey getOfferKey() {
    return m_offerKey;
  }

  public void setOfferKey(LcmOfferKey offerKey) {
    m_offerKey = offerKey;
  }
}
