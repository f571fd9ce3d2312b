package ch.local.crm.shared.precomputedcustomerdata;

/**
 * The entities and attributes of the precomputed customer data model that search compositions refer
 * to. The query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmPrecomputedCustomerDataDataModelItems {

  /**
   * Holds only nested marker classes and is never instantiated; the classes carry no state.
   */
  private LcmPrecomputedCustomerDataDataModelItems() {
  }

  public static class LcmPrecomputedCustomerDataEntity {
  }

  public static class CompanyLcmPrecomputedCustomerDataEntity {
  }

  public static class LcmPrecomputedCustomerDataNrAttribute {
  }
}
