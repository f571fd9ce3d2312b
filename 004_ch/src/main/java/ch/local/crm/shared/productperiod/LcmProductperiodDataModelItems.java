package ch.local.crm.shared.productperiod;

/**
 * The entities and attributes of the LcmProductperiod data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmProductperiodDataModelItems {

  /**
   * Not instantiable; only the nested classes are used, and they have no members.
   */
  private LcmProductperiodDataModelItems() {
  }

  public static class LcmProductLcmProductperiodCountAttribute {
  }

  public static class LcmProductLcmProductperiodEntity {
  }

  public static class LcmProductperiodEntity {
  }

  public static class LcmProductperiodKeyAttribute {
  }

  public static class LcmProductperiodStatusAttribute {
  }

  public static class LcmProductperiodYearOfIssueAttribute {
  }
}
