/*
 * Builds the query text for the BsiXAuszahlungen entity, with every name optionally qualified by
 * an alias. The constructor computes the table expression and one property path per property once,
 * and stores them in public final strings. An instance can therefore be reused across the select,
 * where and order-by parts of one query. The no-argument constructor passes null, which gives
 * bare, unqualified names.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXAuszahlungen_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String auszahlungsNo;

  public final String belegNr;

  public final String clientBalance;

  public final String comment;

  public final String createDate;

  public final String createdByUser;

  public final String customerNr;

  public final String extJoinKey;

  /**
   * Dotted path into the two-part extJoinKey property, addressing its key0 component.
   */
  public final String extJoinKey_key0;

  public final String extJoinKey_typeId;

  public final String invoiceDate;

  public final String invoiceKey;

  public final String invoiceTotal;

  public final String joinNo;

  public final String key;

  public final String paymentDate;

  public final String paymentTotal;

  public final String receiptType;

  public final String statusUid;

  public final String xmlExportDate;

  public BsiXAuszahlungen_aliased() {
    this(null);
  }

  public BsiXAuszahlungen_aliased(final String alias) {
    // With alias "a", TABLE becomes "BsiXAuszahlungen AS a" and belegNr becomes "a.belegNr". With
    // null, they are "BsiXAuszahlungen" and "belegNr".
    final String tableSuffix = (alias != null) ? " AS " + alias : "";
    final String attributePrefix = (alias != null) ? alias + "." : "";

    ALIAS = alias;
    TABLE = "BsiXAuszahlungen" + tableSuffix;

    auszahlungsNo = attributePrefix + "auszahlungsNo";
    belegNr = attributePrefix + "belegNr";
    clientBalance = attributePrefix + "clientBalance";
    comment = attributePrefix + "comment";
    createDate = attributePrefix + "createDate";
    createdByUser = attributePrefix + "createdByUser";
    customerNr = attributePrefix + "customerNr";
    extJoinKey = attributePrefix + "extJoinKey";
    extJoinKey_key0 = attributePrefix + "extJoinKey.key0";
    extJoinKey_typeId = attributePrefix + "extJoinKey.typeId";
    invoiceDate = attributePrefix + "invoiceDate";
    invoiceKey = attributePrefix + "invoiceKey";
    invoiceTotal = attributePrefix + "invoiceTotal";
    joinNo = attributePrefix + "joinNo";
    key = attributePrefix + "key";
    paymentDate = attributePrefix + "paymentDate";
    paymentTotal = attributePrefix + "paymentTotal";
    receiptType = attributePrefix + "receiptType";
    statusUid = attributePrefix + "statusUid";
    xmlExportDate = attributePrefix + "xmlExportDate";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
