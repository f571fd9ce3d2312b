/*
 * Named permission that carries a company key. BasicPermission compares names only, so the key
 * takes no part in implies or equals checks.
 */
package ch.local.crm.shared.company;

import java.security.BasicPermission;

import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * Changing a company advised by key account management (KAM).
 */
public class UpdateLcmKAMCompanyPermission extends BasicPermission {
  private static final long serialVersionUID = 1L;

  private final CompanyKey m_companyKey;

  public UpdateLcmKAMCompanyPermission(CompanyKey companyKey) {
    super("UpdateLcmKAMCompanyPermission");
    m_companyKey = companyKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }
}
