package ch.local.crm.server.persistence.orm;

/**
 * Entity and property names.
 * For use in JPQL queries or criteria.
 */
public interface BsiXNovisSendInvoice_ {
  /**
   * These names must match the entity class and its properties exactly, because JPQL strings are
   * checked only when a query runs.
   */
  public static final String TABLE = "BsiXNovisSendInvoice";

  public static final String displayName = "displayName";
  public static final String evtCreate = "evtCreate";
  public static final String invoiceNo = "invoiceNo";
  public static final String joinNo = "joinNo";
  public static final String key = "key";
  public static final String username = "username";
}
