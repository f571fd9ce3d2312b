package ch.local.crm.shared.address;


/**
 * Rows of the table of all alternative house numbers.
 */
public class AllLcmHousenumberAlternativeTablePageData extends AbstractLcmHousenumberAlternativeTablePageData {
  /**
   * Inherits the row type and the casts unchanged.
   */
  private static final long serialVersionUID = 1L;
}
