/*
 * Holds the entity name and property names of the invoice-agreement entity as constants for query
 * text.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXInvoiceAgreement_ {

  public static final String TABLE = "BsiXInvoiceAgreement";
  public static final String compositeKey = "compositeKey";
  public static final String installmentAgreementKey = "installmentAgreementKey";
  public static final String invoiceKey = "invoiceKey";
}
