package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.PersonRelationRoleCompanyTablePageData;

/**
 * Rows of the company table page with this project's columns (advisory status, partner name, variety, lock and the default contributions).
 */
public class PersonRelationRoleLcmCompanyTablePageData extends PersonRelationRoleCompanyTablePageData {
  /**
   * No members of its own; everything is inherited from PersonRelationRoleCompanyTablePageData.
   */
  private static final long serialVersionUID = 1L;
}
