package ch.local.crm.server.persistence.orm;

/**
 * Entity and property names.
 * For use in JPQL queries or criteria.
 */
public interface BsiXNovisPurgeProductAction_ {
  /**
   * The string names used in JPQL must match the entity class name and its property names exactly.
   * Renaming a property in the entity without changing this constant breaks queries at run time,
   * not at compile time.
   */
  public static final String TABLE = "BsiXNovisPurgeProductAction";

  public static final String evtCreate = "evtCreate";
  public static final String evtPurge = "evtPurge";
  public static final String joinNo = "joinNo";
  public static final String key = "key";
  public static final String username = "username";
}
