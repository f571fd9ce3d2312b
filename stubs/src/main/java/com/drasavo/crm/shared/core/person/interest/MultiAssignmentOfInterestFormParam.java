// Stand-in for the host platform's MultiAssignmentOfInterestFormParam: the persons whose interests are assigned together.
package com.drasavo.crm.shared.core.person.interest;

import java.io.Serializable;

import com.drasavo.crm.shared.core.person.PersonKey;

public class MultiAssignmentOfInterestFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey[] m_personKeys;

  public PersonKey[] getPersonKeys() {
    return m_personKeys;
  }

  public void setPersonKeys(PersonKey[] personKeys) {
    m_personKeys = personKeys;
  }
}
