// Stand-in for the host platform's CompanyCaseTablePageParam: parameter of the page with the cases of the persons working for the company.
package com.drasavo.crm.shared.core.process.pcase;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CompanyCaseTablePageParam extends AbstractCaseTablePageParam {
  private static final long serialVersionUID = 1L;
  private CompanyKey m_companyKey;

  public CompanyCaseTablePageParam() {
  }

  public CompanyCaseTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
