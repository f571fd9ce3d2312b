package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.OwnCompanyTablePageData;

/**
 * Rows of the company table page with this project's columns (advisory status, partner name, variety, lock and the default contributions).
 */
public class OwnLcmCompanyTablePageData extends OwnCompanyTablePageData {
  /**
   * No members of its own; everything is inherited from OwnCompanyTablePageData.
   */
  private static final long serialVersionUID = 1L;
}
