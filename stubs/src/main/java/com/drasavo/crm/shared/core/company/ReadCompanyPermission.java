// Stand-in for the host platform's ReadCompanyPermission: reading a company (checked against the company's row level constraint).
package com.drasavo.crm.shared.core.company;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.company.CompanyKey;

public class ReadCompanyPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final CompanyKey m_companyKey;

  public ReadCompanyPermission(CompanyKey companyKey) {
    super("ReadCompanyPermission");
    m_companyKey = companyKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
