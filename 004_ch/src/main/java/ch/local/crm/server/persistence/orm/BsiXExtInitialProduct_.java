/*
 * Property-name constants for BsiXExtInitialProduct; TABLE holds the entity name, not the SQL
 * table name.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtInitialProduct_ {

  public static final String TABLE = "BsiXExtInitialProduct";

  public static final String compositeKey = "compositeKey";

  public static final String initialProductKey = "initialProductKey";

  public static final String productCondensedKey = "productCondensedKey";
}
