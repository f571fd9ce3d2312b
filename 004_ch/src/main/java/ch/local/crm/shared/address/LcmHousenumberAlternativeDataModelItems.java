package ch.local.crm.shared.address;

/**
 * The entities and attributes of the LcmHousenumberAlternative data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmHousenumberAlternativeDataModelItems {

  /**
   * Only a holder of the nested marker classes; it cannot be instantiated.
   */
  private LcmHousenumberAlternativeDataModelItems() {
  }

  /**
   * Used only as a class reference; it has no members.
   */
  public static class LcmHousenumberAlternativeEntity {
  }

  public static class LcmHousenumberAlternativeNrAttribute {
  }
}
