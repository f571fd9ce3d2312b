package ch.local.crm.shared.listing;

/**
 * The entities and attributes of the LcmNovisListingActionHistory data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmNovisListingActionHistoryDataModelItems {

  /**
   * Private, so the holder class is never instantiated. Only its nested classes are used.
   */
  private LcmNovisListingActionHistoryDataModelItems() {
  }

  /**
   * Empty marker classes. Compositions refer to them by class, so a rename must follow every
   * reference.
   */
  public static class LcmNovisListingActionHistoryActionTypeAttribute {
  }

  public static class LcmNovisListingActionHistoryAdStarActionAttribute {
  }

  public static class LcmNovisListingActionHistoryEntity {
  }

  public static class LcmNovisListingActionHistoryListTypeActionAttribute {
  }

  public static class LcmNovisListingActionHistoryModifiedByAttribute {
  }

  public static class LcmNovisListingActionHistoryModifiedOnAttribute {
  }
}
