package ch.local.crm.shared.receipt.accountstatement;

/**
 * The entities and attributes of the LcmAccountStatement data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmAccountStatementDataModelItems {

  /**
   * Only a holder of the marker classes; it is never instantiated. Members are in alphabetical
   * order of name.
   */
  private LcmAccountStatementDataModelItems() {
  }

  public static class CaseLinkedAccountStatementEntity {
  }

  public static class LcmAccountStatementCreatorFirstNameAttribute {
  }

  public static class LcmAccountStatementCreatorLastNameAttribute {
  }

  public static class LcmAccountStatementCustomerBalanceAttribute {
  }

  public static class LcmAccountStatementCustomerNoAttribute {
  }

  public static class LcmAccountStatementEndDateAttribute {
  }

  public static class LcmAccountStatementStartDateAttribute {
  }

  public static class LcmAccountStatementtKeyAttribute {
  }
}
