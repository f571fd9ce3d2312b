package ch.local.crm.shared.lead;

/**
 * The rows of the page with the leads of a marketing action.
 */
public class ActionLcmLeadTablePageData extends AbstractLcmLeadTablePageData {
  /**
   * Adds no columns; its rows are the shared lead row type.
   */
  private static final long serialVersionUID = 1L;
}
