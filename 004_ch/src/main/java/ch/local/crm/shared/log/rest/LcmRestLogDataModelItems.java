package ch.local.crm.shared.log.rest;

/**
 * The entities and attributes of the LcmRestLog data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmRestLogDataModelItems {

  /**
   * Private: the class only groups its nested types and is never instantiated.
   */
  private LcmRestLogDataModelItems() {
  }

  public static class LcmRestLogEntity {
  }

  public static class LcmRestLogKeyAttribute {
  }
}
