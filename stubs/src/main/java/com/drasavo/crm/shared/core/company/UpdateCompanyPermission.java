// Stand-in for the host platform's UpdateCompanyPermission: changing a company (checked against the company's row level constraint).
package com.drasavo.crm.shared.core.company;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.company.CompanyKey;

public class UpdateCompanyPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final CompanyKey m_companyKey;

  public UpdateCompanyPermission(CompanyKey companyKey) {
    super("UpdateCompanyPermission");
    m_companyKey = companyKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
