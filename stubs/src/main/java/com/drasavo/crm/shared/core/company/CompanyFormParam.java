// Stand-in for the host platform's CompanyFormParam: which company a company form loads, and whether loading locks it.
package com.drasavo.crm.shared.core.company;

import java.io.Serializable;

public class CompanyFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;
  private boolean m_acquireLock = true;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  /**
   * Whether loading takes the edit lock of the company (default true; read-only callers pass false).
   */
  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
