// Stand-in for the host platform's PersonRelationRoleCompanyTablePageParam: the person whose related persons' companies the table page lists, only those where they have the role when one is given.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

public class PersonRelationRoleCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
  private PersonKey m_personKey;
  private Uid m_roleUid;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }
}
