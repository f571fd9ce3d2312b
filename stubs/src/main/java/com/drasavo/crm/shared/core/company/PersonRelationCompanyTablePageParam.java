// Stand-in for the host platform's PersonRelationCompanyTablePageParam: the person whose related persons' companies the table page lists.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.person.PersonKey;

public class PersonRelationCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }
}
