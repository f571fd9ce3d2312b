package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * Parameter of the table page of the offers of one company.
 */
public class CompanyLcmOfferTablePageParam extends AbstractLcmOfferTablePageParam {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set; this param supplies no default company.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
