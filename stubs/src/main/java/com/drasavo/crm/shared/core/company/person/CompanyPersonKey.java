// Stand-in for the host platform's CompanyPersonKey: the key of a person of a company.
package com.drasavo.crm.shared.core.company.person;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;
import com.drasavo.crm.shared.core.person.PersonKey;

/**
 * Key of a person of a company.
 */
public class CompanyPersonKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private CompanyPersonKey(CompanyKey companyKey, PersonKey personKey, Uid roleUid) {
    super(companyKey, personKey, roleUid);
  }

  public static CompanyPersonKey createEx(CompanyKey companyKey, PersonKey personKey, Uid roleUid) {
    return new CompanyPersonKey(companyKey, personKey, roleUid);
  }

  public CompanyKey getCompanyKey() {
    return (CompanyKey) getValue(0);
  }

  public PersonKey getPersonKey() {
    return (PersonKey) getValue(1);
  }

  public Uid getRoleUid() {
    return (Uid) getValue(2);
  }
}
