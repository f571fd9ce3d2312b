/*
 * Permission to change the field sales advisor of one company. The permission name is fixed, and
 * the company key is held beside it and may be null.
 */
package ch.local.crm.shared.advisor;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * Changing the field sales advisor of a company.
 */
public class UpdateLcmCompanyFieldsalesAdvisorPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final CompanyKey m_companyKey;

  public UpdateLcmCompanyFieldsalesAdvisorPermission(CompanyKey companyKey) {
    // BasicPermission compares and implies by name only, so the company key plays no part in
    // implies or equals.
    super("UpdateLcmCompanyFieldsalesAdvisorPermission");
    m_companyKey = companyKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
