package ch.local.crm.shared.complaint;

/**
 * Rows of the page with all complaints.
 */
public class AllLcmComplaintTablePageData extends AbstractLcmComplaintTablePageData {
  private static final long serialVersionUID = 1L;
}
