// Stand-in for the host platform's PersonRoleCompanyTablePageParam: the person whose companies (where the person has a role) the table page lists.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.person.PersonKey;

public class PersonRoleCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
