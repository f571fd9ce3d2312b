/*
 * Serializable parameter naming the customer whose external data form is loaded; typed by the
 * ILegalEntityKey interface, so a company key or a person key fits.
 */
package ch.local.crm.shared.legalentity;

import java.io.Serializable;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

/**
 * Which customer (company or person) the external data form loads.
 */
public class LcmCustomerExternalDataFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ILegalEntityKey m_legalEntityKey;

  public ILegalEntityKey getLegalEntityKey() {
    return m_legalEntityKey;
  }

  public void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    m_legalEntityKey = legalEntityKey;
  }
}
