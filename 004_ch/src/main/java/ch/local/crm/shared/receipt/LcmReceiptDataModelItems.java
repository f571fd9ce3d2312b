/*
 * A holder that cannot be instantiated and groups one empty static class per item of the receipt
 * data model. The classes have no fields or methods, so only the class itself identifies an item.
 */
package ch.local.crm.shared.receipt;

/**
 * The entities and attributes of the LcmReceipt data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmReceiptDataModelItems {

  /**
   * Private, so the holder is never instantiated and only its nested classes are used.
   */
  private LcmReceiptDataModelItems() {
  }

  /**
   * A new data model item is added by declaring another empty static class here. Renaming one
   * changes its class identity, so every reference to that class must change with it.
   */
  public static class CompanyLcmReceiptEntity {
  }

  public static class LcmAccountStatementItemLcmReceiptEntity {
  }

  public static class LcmCIPDossierAttribute {
  }

  public static class LcmCollectionConfirmationAttribute {
  }

  public static class LcmCollectionCreatedByAttribute {
  }

  public static class LcmCollectionCreatedOnAttribute {
  }

  public static class LcmCollectionHandoverAttribute {
  }

  public static class LcmCollectionLcmReceiptEntity {
  }

  public static class LcmCollectionOpenAmountAttribute {
  }

  public static class LcmCollectionStatusAttribute {
  }

  public static class LcmContractAttribute {
  }

  public static class LcmDirectoryAttribute {
  }

  public static class LcmDunningDateAttribute {
  }

  public static class LcmInCollectionAttribute {
  }

  public static class LcmInvoiceDateAttribute {
  }

  /**
   * Distinct from LcmInvoiceLcmReceiptEntity just below. The two names differ only in their middle
   * part, so take care when picking one.
   */
  public static class LcmInvoiceLcmInvoiceReceiptEntity {
  }

  public static class LcmInvoiceLcmReceiptEntity {
  }

  public static class LcmIsSapDuplicatenAttribute {
  }

  public static class LcmModifiedByAttribute {
  }

  public static class LcmModifiedOnAttribute {
  }

  public static class LcmPaymentRemarkAttribute {
  }

  public static class LcmReceiptAmountExclVatAttribute {
  }

  public static class LcmReceiptAmountInclVatAttribute {
  }

  public static class LcmReceiptBillingSystemOriginAttribute {
  }

  public static class LcmReceiptClearingDateAttribute {
  }

  public static class LcmReceiptClearingDocumentNoAttribute {
  }

  public static class LcmReceiptCreateBookingDateAttribute {
  }

  public static class LcmReceiptCreateDateAttribute {
  }

  public static class LcmReceiptCurrencyAttribute {
  }

  public static class LcmReceiptCustomerBalanceAttribute {
  }

  public static class LcmReceiptCustomerNoAttribute {
  }

  public static class LcmReceiptDueDateAttribute {
  }

  /**
   * Both Entity and Attribute items live side by side in this holder, and their names alone tell
   * them apart.
   */
  public static class LcmReceiptEntity {
  }

  public static class LcmReceiptMandatorAttribute {
  }

  public static class LcmReceiptNrAttribute {
  }

  public static class LcmReceiptOriginAttribute {
  }

  public static class LcmReceiptOverdueBlockAttribute {
  }

  public static class LcmReceiptOverdueLevelAttribute {
  }

  public static class LcmReceiptOverdueProcedureAttribute {
  }

  public static class LcmReceiptPaidAmountAttribute {
  }

  public static class LcmReceiptPaymentTypeAttribute {
  }

  public static class LcmReceiptSambaNoAttribute {
  }

  public static class LcmReceiptSapNoAttribute {
  }

  public static class LcmReceiptSapReceiptTypeAttribute {
  }

  public static class LcmReceiptTypeAttribute {
  }
}
