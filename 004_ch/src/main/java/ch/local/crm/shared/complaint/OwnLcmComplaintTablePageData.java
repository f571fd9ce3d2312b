package ch.local.crm.shared.complaint;

/**
 * Rows of the page with the complaints of a user (and of those he substitutes).
 */
public class OwnLcmComplaintTablePageData extends AbstractLcmComplaintTablePageData {
  /**
   * Adds no columns; its rows are those of AbstractLcmComplaintTablePageData.
   */
  private static final long serialVersionUID = 1L;
}
