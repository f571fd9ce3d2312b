package ch.local.crm.shared.advisor;

import com.drasavo.crm.shared.core.advisor.AdvisorTablePageData;

/**
 * Rows of the advisor page with this project's columns (customer number, advisory status, partner name).
 */
public class LcmAdvisorTablePageData extends AdvisorTablePageData {
  /**
   * Declares no members of its own; only the serial form is pinned here.
   */
  private static final long serialVersionUID = 1L;
}
