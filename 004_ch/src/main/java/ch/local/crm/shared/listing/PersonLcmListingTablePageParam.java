package ch.local.crm.shared.listing;

/**
 * Parameter of the PersonLcmListing table page.
 */
public class PersonLcmListingTablePageParam extends AbstractLcmListingTablePageParam {
  /**
   * Adds nothing to the base. It gives this page a parameter type of its own.
   */
  private static final long serialVersionUID = 1L;
}
