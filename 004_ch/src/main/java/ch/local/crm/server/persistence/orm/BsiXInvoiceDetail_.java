/*
 * Holds the entity name and every property name of the invoice-detail entity as constants, so
 * query text can refer to them without repeating string literals. TABLE is the entity class name,
 * not the physical table BSI_X_INVOICE_DETAIL, so these names suit entity queries rather than
 * plain SQL.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXInvoiceDetail_ {

  public static final String TABLE = "BsiXInvoiceDetail";
  public static final String amountExclVat = "amountExclVat";
  public static final String amountInclVat = "amountInclVat";
  public static final String contractKey = "contractKey";
  public static final String contractPosition = "contractPosition";
  public static final String directoryUid = "directoryUid";
  public static final String edition = "edition";
  public static final String extJoinKey = "extJoinKey";
  public static final String hasProductTopformat = "hasProductTopformat";
  public static final String hasProductVanity = "hasProductVanity";
  public static final String invoiceDetailHash = "invoiceDetailHash";
  public static final String invoiceKey = "invoiceKey";
  public static final String invoiceLine = "invoiceLine";
  public static final String item = "item";
  /**
   * The generated primary key property is named "key", matching getKey and setKey in the entity.
   */
  public static final String key = "key";
  public static final String phoneNumber = "phoneNumber";
  public static final String productCount = "productCount";
  public static final String productKey = "productKey";
  public static final String vatChf = "vatChf";
  public static final String vatPercent = "vatPercent";
}
