// Stand-in for the host platform's PersonDuplicateFormParam: the name a possible duplicate person is searched by.
package com.drasavo.crm.shared.core.person;

import java.io.Serializable;

public class PersonDuplicateFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private String m_lastName;
  private String m_firstName;

  public String getLastName() {
    return m_lastName;
  }

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  public String getFirstName() {
    return m_firstName;
  }

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }
}
