package ch.local.crm.shared.address;

/**
 * The entities and attributes of the LcmStreet data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmStreetDataModelItems {

  /**
   * Only a holder of the nested marker classes; it cannot be instantiated.
   */
  private LcmStreetDataModelItems() {
  }

  public static class LcmHousenumberEntity {
  }

  public static class LcmStreetEntity {
  }
}
