// Stand-in for the host platform's PersonFormParam: which person a person form loads.
package com.drasavo.crm.shared.core.person;

import java.io.Serializable;

public class PersonFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
