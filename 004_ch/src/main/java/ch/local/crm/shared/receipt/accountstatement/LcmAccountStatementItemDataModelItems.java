package ch.local.crm.shared.receipt.accountstatement;

/**
 * The entities and attributes of the LcmAccountStatementItem data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmAccountStatementItemDataModelItems {

  /**
   * Only a holder of the marker classes; it is never instantiated.
   */
  private LcmAccountStatementItemDataModelItems() {
  }

  public static class LcmAccountStatementItemContractNoAttribute {
  }

  public static class LcmAccountStatementItemInvoiceStatusAttribute {
  }

  public static class LcmAccountStatementItemKeyAttribute {
  }

  public static class LcmAccountStatementLcmAccountStatementItemEntity {
  }
}
