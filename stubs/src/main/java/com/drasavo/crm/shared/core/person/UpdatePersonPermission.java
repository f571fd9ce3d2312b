// Stand-in for the host platform's UpdatePersonPermission: changing a person (checked against the person's row level constraint).
package com.drasavo.crm.shared.core.person;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.person.PersonKey;

public class UpdatePersonPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final PersonKey m_personKey;

  public UpdatePersonPermission(PersonKey personKey) {
    super("UpdatePersonPermission");
    m_personKey = personKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }
}
