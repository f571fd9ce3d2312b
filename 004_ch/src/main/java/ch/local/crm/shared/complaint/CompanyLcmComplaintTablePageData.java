package ch.local.crm.shared.complaint;

/**
 * Rows of the page with the complaints of a company.
 */
public class CompanyLcmComplaintTablePageData extends AbstractLcmComplaintTablePageData {
  private static final long serialVersionUID = 1L;
}
