/*
 * Gathers empty marker classes under one holder that cannot be instantiated; each nested class is
 * used only as a type or class literal, and the Entity and Attribute suffixes separate entities
 * from attributes.
 */
package ch.local.crm.shared.invoice;

/**
 * The entities and attributes of the LcmInvoice data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmInvoiceDataModelItems {

  /**
   * Private, so the holder is never instantiated; together with final, this leaves the nested
   * classes as its only usable members.
   */
  private LcmInvoiceDataModelItems() {
  }

  /**
   * Static nested and stateless, so each of these can be referenced as a class literal without an
   * outer instance.
   */
  public static class CaseLinkedInvoiceEntity {
  }

  /**
   * Count attributes pair with the entity of the same prefix in this holder: Company,
   * LcmCollection, LcmContract, LcmProduct and Person each have both a count attribute and an
   * entity.
   */
  public static class CompanyLcmInvoiceCountAttribute {
  }

  public static class CompanyLcmInvoiceEntity {
  }

  public static class LcmAccumulativeInvoiceAttribute {
  }

  public static class LcmAccumulativeInvoiceNoAttribute {
  }

  public static class LcmAlphapayRefNoAttribute {
  }

  public static class LcmBillingInvoiceId1Attribute {
  }

  public static class LcmBillingInvoiceId2Attribute {
  }

  public static class LcmCollectionDateAttribute {
  }

  public static class LcmCollectionLcmInvoiceCountAttribute {
  }

  public static class LcmCollectionLcmInvoiceEntity {
  }

  public static class LcmContractLcmInvoiceCountAttribute {
  }

  public static class LcmContractLcmInvoiceEntity {
  }

  public static class LcmInstallmentAgreementLcmInvoiceEntity {
  }

  public static class LcmInvoiceAmountInclVatAttribute {
  }

  public static class LcmInvoiceBillingSystemAttribute {
  }

  public static class LcmInvoiceBilltoJoinKeyAttribute {
  }

  public static class LcmInvoiceCategoryAttribute {
  }

  public static class LcmInvoiceCustomerBalanceAttribute {
  }

  public static class LcmInvoiceCustomerNameAttribute {
  }

  public static class LcmInvoiceCustomerNoAttribute {
  }

  /**
   * Nothing in these classes links an attribute to an entity; any pairing exists only in how they
   * are referenced.
   */
  public static class LcmInvoiceEntity {
  }

  public static class LcmInvoiceEvtAccountingAttribute {
  }

  public static class LcmInvoiceEvtDateAttribute {
  }

  public static class LcmInvoiceEvtDunning1Attribute {
  }

  public static class LcmInvoiceEvtDunning2Attribute {
  }

  public static class LcmInvoiceEvtStatusAttribute {
  }

  public static class LcmInvoiceKeyAttribute {
  }

  public static class LcmInvoiceLcmInvoiceDetailEntity {
  }

  public static class LcmInvoiceNoAttribute {
  }

  public static class LcmInvoiceOriginAttribute {
  }

  public static class LcmInvoicePaidAmountAttribute {
  }

  public static class LcmInvoicePhoneAttribute {
  }

  public static class LcmInvoiceStatusAttribute {
  }

  public static class LcmInvoiceTypeAttribute {
  }

  public static class LcmOriginalInvoiceNoAttribute {
  }

  public static class LcmProductLcmInvoiceCountAttribute {
  }

  public static class LcmProductLcmInvoiceEntity {
  }

  public static class LcmReceiptLcmInvoiceEntity {
  }

  public static class LcmWithdrawCollectionDateAttribute {
  }

  public static class LcmWriteOffDateAttribute {
  }

  public static class PersonCompanyLcmInvoiceEntity {
  }

  public static class PersonLcmInvoiceCountAttribute {
  }

  public static class PersonLcmInvoiceEntity {
  }
}
