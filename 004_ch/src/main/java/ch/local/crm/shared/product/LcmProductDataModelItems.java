/*
 * Declares the product data model's entities and attributes as empty nested classes inside a
 * holder that cannot be instantiated. They have no fields or methods, so only the class itself,
 * used as a type or a class literal, can mark which entity or attribute is meant.
 */
package ch.local.crm.shared.product;

/**
 * The entities and attributes of the LcmProduct data model that search compositions refer to. The
 * query builder maps each of them to a builder part; they carry no behaviour of their own.
 */
public final class LcmProductDataModelItems {

  /**
   * Private and empty, so the holder is never instantiated and only its nested classes are used.
   */
  private LcmProductDataModelItems() {
  }

  /**
   * Each count attribute pairs with an entity of the same prefix, as this one with
   * CompanyLcmProductEntity below. The same pairing holds for LcmContract, LcmInvoiceDetail,
   * LcmInvoice, LcmListing and Person.
   */
  public static class CompanyLcmProductCountAttribute {
  }

  public static class CompanyLcmProductEntity {
  }

  public static class LcmContractLcmProductCountAttribute {
  }

  public static class LcmContractLcmProductEntity {
  }

  public static class LcmInvoiceDetailLcmProductCountAttribute {
  }

  public static class LcmInvoiceDetailLcmProductEntity {
  }

  public static class LcmInvoiceLcmProductCountAttribute {
  }

  public static class LcmInvoiceLcmProductEntity {
  }

  /**
   * Entries follow alphabetical order by name and are not grouped by entity. That is why the
   * LcmLess and LcmPlain content attributes sit apart from the other LcmProduct attributes.
   */
  public static class LcmLessProductContentAttribute {
  }

  public static class LcmListingLcmProductCountAttribute {
  }

  public static class LcmListingLcmProductEntity {
  }

  public static class LcmPlainProductContentAttribute {
  }

  public static class LcmProductAdStatusDsmpAttribute {
  }

  public static class LcmProductBillingSystemAttribute {
  }

  public static class LcmProductBilltoJoinKeyAttribute {
  }

  public static class LcmProductCatchwordAttribute {
  }

  public static class LcmProductConfirmedOnlineAttribute {
  }

  public static class LcmProductContentAttribute {
  }

  public static class LcmProductContentListingAttribute {
  }

  public static class LcmProductContractNoAttribute {
  }

  public static class LcmProductContractPositionAttribute {
  }

  public static class LcmProductContractPositionManusAttribute {
  }

  public static class LcmProductCreatedByAttribute {
  }

  public static class LcmProductCustomerCardStatusAttribute {
  }

  public static class LcmProductDirectoryAttribute {
  }

  public static class LcmProductDirectoryLocationAttribute {
  }

  public static class LcmProductDirectorySectionUidAttribute {
  }

  public static class LcmProductDiscountAttribute {
  }

  public static class LcmProductDisplayedOnAttribute {
  }

  public static class LcmProductDurationAttribute {
  }

  /**
   * Three of the LcmProduct-prefixed classes are entities: this one, LcmProductLcmProductEntity
   * and LcmProductLinkedLcmProductEntity. Every other LcmProduct-prefixed class here is an
   * attribute.
   */
  public static class LcmProductEntity {
  }

  public static class LcmProductEvtEffectiveAttribute {
  }

  public static class LcmProductEvtEndAttribute {
  }

  public static class LcmProductEvtLastModifiedAttribute {
  }

  public static class LcmProductEvtStartAttribute {
  }

  public static class LcmProductFreeAttribute {
  }

  public static class LcmProductInitialProductNoAttribute {
  }

  public static class LcmProductIsParentAttribute {
  }

  public static class LcmProductKeyAttribute {
  }

  public static class LcmProductLastModifiedByAttribute {
  }

  public static class LcmProductLastPrintMaterialsAttribute {
  }

  public static class LcmProductLcmProductEntity {
  }

  public static class LcmProductLinkedAttribute {
  }

  public static class LcmProductLinkedContentAttribute {
  }

  public static class LcmProductLinkedInitialProductNoAttribute {
  }

  public static class LcmProductLinkedLcmProductEntity {
  }

  public static class LcmProductManuscriptNoAttribute {
  }

  public static class LcmProductMediumAttribute {
  }

  public static class LcmProductNameAttribute {
  }

  public static class LcmProductNumberDeliveriesAttribute {
  }

  public static class LcmProductParentProductNrAttribute {
  }

  public static class LcmProductPeriodicityAttribute {
  }

  public static class LcmProductPlacementAttribute {
  }

  public static class LcmProductPriceDiscountAttribute {
  }

  /**
   * Names are used exactly as spelled. Because the class is the identifier, renaming one changes
   * every reference to it.
   */
  public static class LcmProductPriceExludingVatAttribute {
  }

  public static class LcmProductPriceIncludingVatAttribute {
  }

  public static class LcmProductPriceListAttribute {
  }

  public static class LcmProductProductNoAttribute {
  }

  public static class LcmProductPropertyUidAttribute {
  }

  public static class LcmProductQuantityAttribute {
  }

  public static class LcmProductReferenceProductNoAttribute {
  }

  public static class LcmProductRegulaHeadingAttribute {
  }

  public static class LcmProductSectorAttribute {
  }

  public static class LcmProductSectorInSectorLanguageAttribute {
  }

  public static class LcmProductSectorLanguageAttribute {
  }

  public static class LcmProductStatusAttribute {
  }

  public static class LcmProductTypeAttribute {
  }

  public static class LcmProductYearOfIssueAttribute {
  }

  /**
   * Like the three LcmProduct-prefixed entities, this entity has no count attribute. The six count
   * attributes pair only with the Company, LcmContract, LcmInvoiceDetail, LcmInvoice, LcmListing
   * and Person entities.
   */
  public static class PersonCompanyLcmProductEntity {
  }

  public static class PersonLcmProductCountAttribute {
  }

  public static class PersonLcmProductEntity {
  }
}
