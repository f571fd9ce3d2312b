/*
 * Holds the same names as BsiXCollectionReceipt_, optionally qualified by an alias, so one entity
 * can appear more than once in a query. toString returns TABLE, so an instance can be dropped
 * straight into a from clause.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCollectionReceipt_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String collectionKey;

  /**
   * primary key
   */
  public final String receiptKey;

  public final String joinCollection;

  public final String joinReceipt;

  public BsiXCollectionReceipt_aliased() {
    this(null);
  }

  public BsiXCollectionReceipt_aliased(String aliasName) {
    // For alias "r": TABLE becomes "BsiXCollectionReceipt AS r" and collectionKey becomes
    // "r.collectionKey". A null alias adds neither the AS clause nor a prefix, so the fields equal
    // the unaliased constants.
    final String ALIAS_CLAUSE = aliasName != null ? " AS " + aliasName : "";
    final String p = aliasName != null ? (aliasName + ".") : "";
    ALIAS = aliasName;
    TABLE = "BsiXCollectionReceipt" + ALIAS_CLAUSE;
    this.collectionKey = p + "collectionKey";
    this.receiptKey = p + "receiptKey";
    this.joinCollection = p + "joinCollection";
    this.joinReceipt = p + "joinReceipt";
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
