package ch.local.crm.shared.complaint;

/**
 * Rows of the page with the complaints of a person.
 */
public class PersonLcmComplaintTablePageData extends AbstractLcmComplaintTablePageData {
  /**
   * Adds no columns; its rows are those of AbstractLcmComplaintTablePageData.
   */
  private static final long serialVersionUID = 1L;
}
