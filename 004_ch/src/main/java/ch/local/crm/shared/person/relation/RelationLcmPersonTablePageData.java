package ch.local.crm.shared.person.relation;

import com.drasavo.crm.shared.core.person.RelationPersonTablePageData;

/**
 * Rows of the related persons page with this project's columns (customer number, advisory status, partner name).
 */
public class RelationLcmPersonTablePageData extends RelationPersonTablePageData {
  /**
   * Client and server must agree on this value for deserialization to succeed.
   */
  private static final long serialVersionUID = 1L;
}
