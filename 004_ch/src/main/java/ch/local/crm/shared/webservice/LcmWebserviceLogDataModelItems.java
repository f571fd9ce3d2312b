package ch.local.crm.shared.webservice;

/**
 * The entities and attributes of the LcmWebserviceLog data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmWebserviceLogDataModelItems {

  /**
   * Only a holder. The nested classes extend nothing and have no members.
   */
  private LcmWebserviceLogDataModelItems() {
  }

  public static class LcmWebserviceLogEntity {
  }

  public static class LcmWebserviceLogKeyAttribute {
  }
}
