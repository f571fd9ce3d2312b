// Stand-in for the host platform's PersonFormParam: which person a person form loads, whether loading locks it, and the company a new person is prepared for.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.company.CompanyKey;

import java.io.Serializable;

public class PersonFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;
  private boolean m_acquireLock = true;
  private CompanyKey m_companyKey;

  /**
   * Whether loading takes the edit lock of the person (default true; read-only callers pass false).
   */
  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  /**
   * The company a new person works for (prepareCreate puts it into the company table).
   */
  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
