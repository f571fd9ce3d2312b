package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.person.OwnPersonTablePageData;

/**
 * Rows of the person table page with this project's columns (customer number, advisory status, partner name).
 */
public class OwnLcmPersonTablePageData extends OwnPersonTablePageData {
  /**
   * Client and server must agree on this value for deserialization to succeed.
   */
  private static final long serialVersionUID = 1L;
}
