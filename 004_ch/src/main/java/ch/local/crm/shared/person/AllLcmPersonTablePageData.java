package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.AllPersonTablePageData;

/**
 * Rows of the person table page with this project's columns (customer number, advisory status, partner name).
 */
public class AllLcmPersonTablePageData extends AllPersonTablePageData {
  /**
   * Client and server must share this value, or deserializing the page data fails.
   */
  private static final long serialVersionUID = 1L;
}
