package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * Parameter of the table page to choose a sent offer of one customer.
 */
public class LcmOfferChooseTablePageParam extends AbstractLcmOfferTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * Typed by the interface, so any legal entity key fits; null until set.
   */
  private ILegalEntityKey m_customerKey;

  public ILegalEntityKey getCustomerKey() {
    return m_customerKey;
  }

  public void setCustomerKey(ILegalEntityKey customerKey) {
    m_customerKey = customerKey;
  }
}
