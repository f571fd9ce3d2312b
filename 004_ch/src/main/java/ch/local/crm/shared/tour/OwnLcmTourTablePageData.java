package ch.local.crm.shared.tour;

/**
 * Rows of the page with the tours of the own sales structure.
 */
public class OwnLcmTourTablePageData extends AbstractLcmTourTablePageData {
  /**
   * Adds no columns of its own. All row fields come from AbstractLcmTourTablePageData.
   */
  private static final long serialVersionUID = 1L;
}
