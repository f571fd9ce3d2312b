package ch.local.crm.shared.address;

import java.io.Serializable;

/**
 * Parameter of the table of the house numbers of one street.
 */
public class LcmHousenumberTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The street whose house numbers are listed; null until it is set.
   */
  private LcmStreetKey m_streetKey;

  public LcmStreetKey getStreetKey() {
    return m_streetKey;
  }

  public void setStreetKey(LcmStreetKey streetKey) {
    m_streetKey = streetKey;
  }
}
