/*
 * Adds the company whose complaints the page lists to the partition UID of the base class; neither
 * constructor sets the company, so its key stays null until setCompanyKey is called.
 */
package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Parameter of the page with the complaints of a company.
 */
public class CompanyLcmComplaintTablePageParam extends AbstractLcmComplaintTablePageParam {
  private static final long serialVersionUID = 1L;
  private CompanyKey m_companyKey;

  public CompanyLcmComplaintTablePageParam() {
  }

  public CompanyLcmComplaintTablePageParam(Uid partitionUid) {
    super(partitionUid);
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
