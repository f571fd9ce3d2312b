/*
 * Property-name constants for BsiXAuszahlungen query text, each equal to the string its getter
 * passes to the property store; TABLE is the entity name.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("javadoc")
public interface BsiXAuszahlungen_ {
  public final static String TABLE = "BsiXAuszahlungen";

  public final static String auszahlungsNo = "auszahlungsNo";
  public final static String belegNr = "belegNr";
  public final static String clientBalance = "clientBalance";
  public final static String comment = "comment";
  public final static String createDate = "createDate";
  public final static String createdByUser = "createdByUser";
  public final static String customerNr = "customerNr";
  public final static String extJoinKey = "extJoinKey";
  /**
   * The two dotted paths address the parts of the composite external join key: key0 holds the
   * EXT_JOIN_NR column and typeId holds the EXT_JOIN_TYPE_UID column, so queries can filter on one
   * part alone.
   */
  public final static String extJoinKey_key0 = "extJoinKey.key0";
  public final static String extJoinKey_typeId = "extJoinKey.typeId";
  public final static String invoiceDate = "invoiceDate";
  public final static String invoiceKey = "invoiceKey";
  public final static String invoiceTotal = "invoiceTotal";
  public final static String joinNo = "joinNo";
  public final static String key = "key";
  public final static String paymentDate = "paymentDate";
  public final static String paymentTotal = "paymentTotal";
  public final static String receiptType = "receiptType";
  public final static String statusUid = "statusUid";
  public final static String xmlExportDate = "xmlExportDate";
}
