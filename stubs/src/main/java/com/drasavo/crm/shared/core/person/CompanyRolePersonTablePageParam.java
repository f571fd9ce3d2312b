// Stand-in for the host platform's CompanyRolePersonTablePageParam: the company whose role persons the table page lists.
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.company.CompanyKey;

public class CompanyRolePersonTablePageParam extends AbstractPersonTablePageParam {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
