package ch.local.crm.shared.external.company;

import ch.local.crm.shared.external.join.AbstractLcmExtJoinTablePageParam;

import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * The external customers joined to a company (all if none is given).
 */
public class LcmExtCompanyTablePageParam extends AbstractLcmExtJoinTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * Null by default, so a param never given a company asks for the external customers of all
   * companies.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
