/*
 * Input for loading the single company responsibility form.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.io.Serializable;

/**
 * The company whose field sales advisor the form changes, and its current advisor.
 */
public class LcmSingleCompanyResponsibilityFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Both keys are null until set; nothing in this class checks them.
   */
  private CompanyKey m_companyKey;
  private UserKey m_advisorUserKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public UserKey getAdvisorUserKey() {
    return m_advisorUserKey;
  }

  public void setAdvisorUserKey(UserKey advisorUserKey) {
    m_advisorUserKey = advisorUserKey;
  }
}
