package ch.local.crm.shared.lead;

/**
 * The rows of the page with the leads a user is responsible for.
 */
public class OwnLcmLeadTablePageData extends AbstractLcmLeadTablePageData {
  /**
   * Declares no columns of its own; every row field comes from AbstractLcmLeadTablePageData.
   */
  private static final long serialVersionUID = 1L;
}
