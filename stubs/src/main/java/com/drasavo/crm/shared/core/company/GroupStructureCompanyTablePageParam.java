// Stand-in for the host platform's GroupStructureCompanyTablePageParam: the company whose group of companies the table page lists.
package com.drasavo.crm.shared.core.company;

public class GroupStructureCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
