// Stand-in for the host platform's ReadPersonPermission: reading a person (checked against the person's row level constraint).
package com.drasavo.crm.shared.core.person;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.person.PersonKey;

public class ReadPersonPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final PersonKey m_personKey;

  public ReadPersonPermission(PersonKey personKey) {
    super("ReadPersonPermission");
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
