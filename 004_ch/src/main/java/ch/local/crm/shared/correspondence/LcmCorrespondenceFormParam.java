/*
 * Serializable parameter with one mutable field: the key of the legal entity whose settings the
 * form loads. It is null until set, and the setter does no check.
 */
package ch.local.crm.shared.correspondence;

import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.io.Serializable;

/**
 * Whose (company or person) correspondence settings the form shows.
 */
public class LcmCorrespondenceFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ILegalEntityKey m_legalEntityKey;

  public ILegalEntityKey getLegalEntityKey() {
    return m_legalEntityKey;
  }

  public void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    m_legalEntityKey = legalEntityKey;
  }
}
