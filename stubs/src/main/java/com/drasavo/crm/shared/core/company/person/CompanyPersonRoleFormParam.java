// Stand-in for the host platform's CompanyPersonRoleFormParam: which person in which company the role form loads.
package com.drasavo.crm.shared.core.company.person;

import java.io.Serializable;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

public class CompanyPersonRoleFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private PersonKey m_personKey;
  private CompanyKey m_companyKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
