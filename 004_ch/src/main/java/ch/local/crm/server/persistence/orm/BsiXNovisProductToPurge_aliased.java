/*
 * Builds table and column reference strings for queries on the product-to-purge entity, optionally
 * qualified by an alias. With alias p, TABLE becomes "BsiXNovisProductToPurge AS p" and
 * compositeKey becomes "p.compositeKey"; with no alias, both stay as bare names.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisProductToPurge_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;
  public final String initialProductNo;
  public final String purgeProductActionNr;

  public BsiXNovisProductToPurge_aliased() {
    this(null);
  }

  public BsiXNovisProductToPurge_aliased(String alias) {
    String _tableSuffix = alias != null ? " AS " + alias : "";
    String _propertySuffix = alias != null ? alias + "." : "";

    ALIAS = alias;

    TABLE = "BsiXNovisProductToPurge" + _tableSuffix;

    compositeKey = _propertySuffix + "compositeKey";
    initialProductNo = _propertySuffix + "initialProductNo";
    purgeProductActionNr = _propertySuffix + "purgeProductActionNr";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
