/*
 * Serializable holder of a person key and a company key that select the customer. Neither setter
 * checks its value, so either key, both or none may be set.
 */
package ch.local.crm.shared.lead.mobile;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.Serializable;

/**
 * Whose leads the mobile customer lead form shows.
 */
public class LcmCustomerLeadDisplayFormParam implements Serializable {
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
