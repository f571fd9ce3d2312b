package ch.local.crm.shared.complaint;

/**
 * Rows of the page with the complaints of the companies of a company group.
 */
public class GroupStructureLcmComplaintTablePageData extends AbstractLcmComplaintTablePageData {
  private static final long serialVersionUID = 1L;
}
