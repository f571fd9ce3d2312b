package ch.local.crm.shared.listing;

/**
 * Parameter of the LcmProductLcmListing table page.
 */
public class LcmProductLcmListingTablePageParam extends AbstractLcmListingTablePageParam {
  /**
   * Adds nothing to the base. It gives this page a parameter type of its own.
   */
  private static final long serialVersionUID = 1L;
}
