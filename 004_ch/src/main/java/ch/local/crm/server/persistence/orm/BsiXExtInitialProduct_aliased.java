/*
 * Builds the BsiXExtInitialProduct name constants for one query, optionally prefixed with an
 * alias.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtInitialProduct_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String initialProductKey;
  public final String productCondensedKey;

  public BsiXExtInitialProduct_aliased() {
    this(null);
  }

  public BsiXExtInitialProduct_aliased(String alias) {
    String table = "BsiXExtInitialProduct";
    // With alias "p", TABLE becomes "BsiXExtInitialProduct AS p" and initialProductKey becomes
    // "p.initialProductKey". With null, the names stay unprefixed, and toString returns TABLE.
    String tableAlias = (alias != null) ? (" AS " + alias) : "";
    String tablePrefix = (alias != null) ? (alias + ".") : "";
    this.ALIAS = alias;
    this.TABLE = table + tableAlias;
    this.compositeKey = tablePrefix + "compositeKey";
    this.initialProductKey = tablePrefix + BsiXExtInitialProduct_.initialProductKey;
    this.productCondensedKey = tablePrefix + BsiXExtInitialProduct_.productCondensedKey;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
