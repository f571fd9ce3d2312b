package ch.local.crm.shared.invoice;

/**
 * The entities and attributes of the LcmNovisInvoiceActionHistory data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmNovisInvoiceActionHistoryDataModelItems {

  /**
   * No instances; the class only groups the marker classes below.
   */
  private LcmNovisInvoiceActionHistoryDataModelItems() {
  }

  /**
   * Only the class itself serves as an identifier; none of these has state or members.
   */
  public static class LcmNovisInvoiceActionHistoryActionTypeAttribute {
  }

  public static class LcmNovisInvoiceActionHistoryEntity {
  }

  public static class LcmNovisInvoiceActionHistoryEvtExpirationAttribute {
  }

  public static class LcmNovisInvoiceActionHistoryModifiedByAttribute {
  }

  public static class LcmNovisInvoiceActionHistoryModifiedOnAttribute {
  }

  public static class LcmNovisInvoiceActionHistoryReasonAttribute {
  }
}
