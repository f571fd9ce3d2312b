package ch.local.crm.shared.product;

/**
 * The entities and attributes of the LcmNovisProductActionHistory data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmNovisProductActionHistoryDataModelItems {

  /**
   * The private constructor keeps this class from being instantiated; it only groups the marker
   * classes below.
   */
  private LcmNovisProductActionHistoryDataModelItems() {
  }

  /**
   * Only the identity of each class matters, so none of them has fields or methods.
   */
  public static class LcmNovisProductActionHistoryActionTypeAttribute {
  }

  public static class LcmNovisProductActionHistoryEntity {
  }

  public static class LcmNovisProductActionHistoryModifiedByAttribute {
  }

  public static class LcmNovisProductActionHistoryModifiedOnAttribute {
  }

  public static class LcmNovisProductActionHistoryPurgeDateAttribute {
  }
}
