/*
 * Project subclass of the platform's per-company read permission; the company key goes straight to
 * the base constructor.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyKey;

/**
 * Reading a company of this project.
 */
public class ReadCompanyPermission extends com.drasavo.crm.shared.core.company.ReadCompanyPermission {
  private static final long serialVersionUID = 1L;

  public ReadCompanyPermission(CompanyKey companyKey) {
    super(companyKey);
  }
}
