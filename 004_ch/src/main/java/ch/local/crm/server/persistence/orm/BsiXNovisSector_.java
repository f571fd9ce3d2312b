package ch.local.crm.server.persistence.orm;

/**
 * Entity and property names.
 * For use in JPQL queries or criteria.
 */
public interface BsiXNovisSector_ {
  /**
   * The composite itemKey is queried through its parts as "itemKey.key0" and "itemKey.typeId",
   * which are the names given in ColumnPropertyNames.
   */
  public static final String TABLE = "BsiXNovisSector";

  public static final String itemKey = "itemKey";
  public static final String itemKey_key0 = "itemKey.key0";
  public static final String itemKey_typeId = "itemKey.typeId";
  public static final String key = "key";
  public static final String mainSector = "mainSector";
  public static final String sectorNo = "sectorNo";
}
