/*
 * Property-name constants for BsiXUcStructureSales; TABLE holds the entity name.
 */
package ch.local.crm.server.sales;

public interface BsiXUcStructureSales_ {
  public static final String TABLE = "BsiXUcStructureSales";

  public static final String key = "key";

  public static final String userKey = "userKey";
}
