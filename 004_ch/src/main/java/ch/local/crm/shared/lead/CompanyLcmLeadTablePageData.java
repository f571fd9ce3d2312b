package ch.local.crm.shared.lead;

/**
 * The rows of the page with the leads of a company.
 */
public class CompanyLcmLeadTablePageData extends AbstractLcmLeadTablePageData {
  /**
   * Adds no columns; its rows are the shared lead row type.
   */
  private static final long serialVersionUID = 1L;
}
