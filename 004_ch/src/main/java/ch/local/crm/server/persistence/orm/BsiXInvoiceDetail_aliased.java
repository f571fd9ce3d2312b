/*
 * Holds query name strings for the BsiXInvoiceDetail entity and its columns, optionally qualified
 * by an alias. The constructor fills every field once from the alias. TABLE gives the form used
 * after FROM, for example "BsiXInvoiceDetail AS d". Each column field gives the qualified form,
 * for example "d.amountExclVat". Without an alias, bare names are used. toString returns TABLE, so
 * an instance can be concatenated straight into a query string.
 */
package ch.local.crm.server.persistence.orm;

/**
 * An alias for <code>BsiXInvoiceDetail</code>.
 */
public class BsiXInvoiceDetail_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String amountExclVat;
  public final String amountInclVat;
  public final String contractKey;
  public final String contractPosition;
  public final String directoryUid;
  public final String edition;
  public final String extJoinKey;
  public final String hasProductTopformat;
  public final String hasProductVanity;
  public final String invoiceDetailHash;
  public final String invoiceKey;
  public final String invoiceLine;
  public final String item;
  public final String key;
  public final String phoneNumber;
  public final String productCount;
  public final String productKey;
  public final String vatChf;
  public final String vatPercent;

  /**
   * Unaliased form: ALIAS stays null and every field holds the bare entity or column name.
   */
  public BsiXInvoiceDetail_aliased() {
    this(null);
  }

  public BsiXInvoiceDetail_aliased(String alias) {
    // With alias "d" this is " AS d", so TABLE becomes "BsiXInvoiceDetail AS d"; a null alias adds
    // nothing.
    String tableAlias = (alias == null ? "" : " AS " + alias);
    // With alias "d" each column gets the prefix "d.", so vatChf becomes "d.vatChf"; a null alias
    // leaves the plain name.
    String attrAlias = (alias == null ? "" : alias + ".");

    ALIAS = alias;
    TABLE = "BsiXInvoiceDetail" + tableAlias;
    amountExclVat = attrAlias + "amountExclVat";
    amountInclVat = attrAlias + "amountInclVat";
    contractKey = attrAlias + "contractKey";
    contractPosition = attrAlias + "contractPosition";
    directoryUid = attrAlias + "directoryUid";
    edition = attrAlias + "edition";
    extJoinKey = attrAlias + "extJoinKey";
    hasProductTopformat = attrAlias + "hasProductTopformat";
    hasProductVanity = attrAlias + "hasProductVanity";
    invoiceDetailHash = attrAlias + "invoiceDetailHash";
    invoiceKey = attrAlias + "invoiceKey";
    invoiceLine = attrAlias + "invoiceLine";
    item = attrAlias + "item";
    key = attrAlias + "key";
    phoneNumber = attrAlias + "phoneNumber";
    productCount = attrAlias + "productCount";
    productKey = attrAlias + "productKey";
    vatChf = attrAlias + "vatChf";
    vatPercent = attrAlias + "vatPercent";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
