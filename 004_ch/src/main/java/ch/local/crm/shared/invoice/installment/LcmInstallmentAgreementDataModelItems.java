package ch.local.crm.shared.invoice.installment;

/**
 * The entities and attributes of the LcmInstallmentAgreement data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmInstallmentAgreementDataModelItems {

  /**
   * No instances; the class only groups the marker classes below.
   */
  private LcmInstallmentAgreementDataModelItems() {
  }

  /**
   * Only the class itself is used; none of these has state or a base class.
   */
  public static class CaseLinkedInstallmentAgreementEntity {
  }

  public static class LcmInstallmentAgreementCreateDateAttribute {
  }

  public static class LcmInstallmentAgreementCreatorFirstNameAttribute {
  }

  public static class LcmInstallmentAgreementCreatorLastNameAttribute {
  }

  public static class LcmInstallmentAgreementKeyAttribute {
  }

  public static class LcmInstallmentAgreementLastSigningDateAttribute {
  }

  public static class LcmInstallmentAgreementTotalAmountInclVatAttribute {
  }
}
