package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * Changing a company of this project.
 */
public class UpdateCompanyPermission extends com.drasavo.crm.shared.core.company.UpdateCompanyPermission {
  private static final long serialVersionUID = 1L;

  /**
   * Passes the company key unchanged to the platform's per-company update permission.
   */
  public UpdateCompanyPermission(CompanyKey companyKey) {
    super(companyKey);
  }
}
