/*
 * Name constants for querying BsiXCollectionReceipt. TABLE is the entity name used in QL from
 * clauses, not the database table name.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCollectionReceipt_ {

  public static final String TABLE = "BsiXCollectionReceipt";

  public static final String collectionKey = "collectionKey";

  /**
   * primary key
   */
  public static final String receiptKey = "receiptKey";

  public static final String joinCollection = "joinCollection";

  public static final String joinReceipt = "joinReceipt";

}
