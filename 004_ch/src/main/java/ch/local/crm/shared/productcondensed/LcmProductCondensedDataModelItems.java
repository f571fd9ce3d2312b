package ch.local.crm.shared.productcondensed;

/**
 * The entities and attributes of the LcmProductCondensed data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmProductCondensedDataModelItems {

  /**
   * Not instantiable; only the nested classes are used, and they have no members.
   */
  private LcmProductCondensedDataModelItems() {
  }

  public static class LcmOfferLcmProductCondensedEntity {
  }

  public static class LcmProductCondensedContentAttribute {
  }

  public static class LcmProductCondensedEntity {
  }

  public static class LcmProductCondensedEntryIdAttribute {
  }

  public static class LcmProductLcmProductCondensedEntity {
  }

  public static class LcmProductReferencedLcmProductCondensedEntity {
  }
}
