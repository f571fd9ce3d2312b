/*
 * Company page parameter carrying a source and a target company key, each null until set.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.AbstractCompanyTablePageParam;
import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * The two companies of a duplicate pair.
 */
public class DuplicateLcmCompanyTablePageParam extends AbstractCompanyTablePageParam {
  private static final long serialVersionUID = 1L;
  /**
   * The two keys are independent: nothing here requires both to be set or forbids them from being
   * equal.
   */
  private CompanyKey m_sourceCompanyKey;
  private CompanyKey m_targetCompanyKey;

  public CompanyKey getSourceCompanyKey() {
    return m_sourceCompanyKey;
  }

  public void setSourceCompanyKey(CompanyKey sourceCompanyKey) {
    m_sourceCompanyKey = sourceCompanyKey;
  }

  public CompanyKey getTargetCompanyKey() {
    return m_targetCompanyKey;
  }

  public void setTargetCompanyKey(CompanyKey targetCompanyKey) {
    m_targetCompanyKey = targetCompanyKey;
  }
}
