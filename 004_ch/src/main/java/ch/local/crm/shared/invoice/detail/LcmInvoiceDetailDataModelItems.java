package ch.local.crm.shared.invoice.detail;

/**
 * The entities and attributes of the LcmInvoiceDetail data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmInvoiceDetailDataModelItems {

  /**
   * No instances; the class only groups the marker classes below.
   */
  private LcmInvoiceDetailDataModelItems() {
  }

  /**
   * Each nested class serves only as an identifier: it is empty, has no base class and holds no
   * state.
   */
  public static class LcmAmountExclVatAttribute {
  }

  public static class LcmAmountInclVatAttribute {
  }

  public static class LcmContractKeyAttribute {
  }

  public static class LcmContractPositionAttribute {
  }

  public static class LcmDirectoryUidAttribute {
  }

  public static class LcmEditionAttribute {
  }

  public static class LcmInvoiceDetailEntity {
  }

  public static class LcmInvoiceDetailKeyAttribute {
  }

  public static class LcmInvoiceLcmInvoiceDetailCountAttribute {
  }

  public static class LcmInvoiceLineAttribute {
  }

  public static class LcmPhoneNumberAttribute {
  }

  public static class LcmProductCountAttribute {
  }

  public static class LcmTopformatAttribute {
  }

  public static class LcmVanityAttribute {
  }

  public static class LcmVatChfAttribute {
  }

  public static class LcmVatPercentAttribute {
  }
}
