package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.CompanyRolePersonTablePageData;

/**
 * Rows of the person table page with this project's columns (customer number, advisory status, partner name).
 */
public class LcmCompanyRoleLcmPersonTablePageData extends CompanyRolePersonTablePageData {
  /**
   * Client and server must agree on this value for deserialization to succeed.
   */
  private static final long serialVersionUID = 1L;
}
