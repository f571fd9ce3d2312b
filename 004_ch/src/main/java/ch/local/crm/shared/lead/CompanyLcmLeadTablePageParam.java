/*
 * Pairs the inherited partition Uid with the key of the company whose leads the page lists.
 * Neither constructor sets the company key, so it stays null until setCompanyKey is called.
 */
package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with the leads of a company.
 */
public class CompanyLcmLeadTablePageParam extends AbstractLcmLeadTablePageParam {
  private static final long serialVersionUID = 1L;
  private CompanyKey m_companyKey;

  public CompanyLcmLeadTablePageParam() {
  }

  public CompanyLcmLeadTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
