package ch.local.crm.shared.invoice.installment;

/**
 * The entities and attributes of the LcmInstallment data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmInstallmentDataModelItems {

  /**
   * No instances; the class only groups the marker classes below.
   */
  private LcmInstallmentDataModelItems() {
  }

  /**
   * Only the class identity is used; these hold no state.
   */
  public static class LcmInstallmentAgreementLcmInstallmentEntity {
  }

  public static class LcmInstallmentAmountAttribute {
  }

  public static class LcmInstallmentDateAttribute {
  }

  public static class LcmInstallmentKeyAttribute {
  }

  public static class LcmInstallmentNoAttribute {
  }
}
