package ch.local.crm.shared.listingrange;

/**
 * The entities and attributes of the LcmListingRange data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmListingRangeDataModelItems {

  /**
   * Private, so the holder class is never instantiated. Only its nested classes are used.
   */
  private LcmListingRangeDataModelItems() {
  }

  /**
   * Empty marker classes. Compositions refer to them by class, so a rename must follow every
   * reference.
   */
  public static class ActiveAttribute {
  }

  public static class CompanyLcmListingRangeCountAttribute {
  }

  public static class CompanyLcmListingRangeEntity {
  }

  public static class ConnectionAddressFromAttribute {
  }

  public static class ConnectionAddressToAttribute {
  }

  public static class LcmListingLcmListingRangeCountAttribute {
  }

  public static class LcmListingLcmListingRangeEntity {
  }

  public static class LcmListingRangeEntity {
  }

  public static class LcmListingRangeKeyAttribute {
  }

  public static class NDISStatusAttribute {
  }

  public static class PersonLcmListingRangeCountAttribute {
  }

  public static class PersonLcmListingRangeEntity {
  }
}
