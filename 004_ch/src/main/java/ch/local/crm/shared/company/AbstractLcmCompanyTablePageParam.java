package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.AbstractCompanyTablePageParam;

/**
 * Parameters common to the company table pages of this project (region and tour pages).
 */
public abstract class AbstractLcmCompanyTablePageParam extends AbstractCompanyTablePageParam {
  /**
   * Adds no state; it is a common supertype for the company page params of this project.
   */
  private static final long serialVersionUID = 1L;
}
