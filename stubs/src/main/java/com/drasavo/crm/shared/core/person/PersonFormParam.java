// Stand-in for the host platform's PersonFormParam: which person a person form loads, and whether loading locks it.
package com.drasavo.crm.shared.core.person;

import java.io.Serializable;

public class PersonFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;
  private boolean m_acquireLock = true;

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
}
