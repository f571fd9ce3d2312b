package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.process.CaseParam;

/**
 * What a new case is created from, with the company it is about.
 */
public class LcmCaseParam extends CaseParam {
  private static final long serialVersionUID = 1L;

  /**
   * Company the new case is about; null until a caller sets it.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
