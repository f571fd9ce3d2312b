package ch.local.crm.shared.listing;

/**
 * Parameter of the GroupStructureLcmListing table page.
 */
public class GroupStructureLcmListingTablePageParam extends AbstractLcmListingTablePageParam {
  /**
   * Adds no field. Its type alone tells this page's service method apart from the others.
   */
  private static final long serialVersionUID = 1L;
}
