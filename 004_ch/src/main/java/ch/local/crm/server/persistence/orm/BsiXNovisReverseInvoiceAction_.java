package ch.local.crm.server.persistence.orm;

/**
 * Entity and property names.
 * For use in JPQL queries or criteria.
 */
public interface BsiXNovisReverseInvoiceAction_ {
  /**
   * These strings must equal the entity name and property names used in the entity. A mismatch
   * shows up only when a JPQL query is run.
   */
  public static final String TABLE = "BsiXNovisReverseInvoiceAction";

  public static final String displayName = "displayName";
  public static final String evtCreate = "evtCreate";
  public static final String invoiceNo = "invoiceNo";
  public static final String joinNo = "joinNo";
  public static final String key = "key";
  public static final String username = "username";
}
