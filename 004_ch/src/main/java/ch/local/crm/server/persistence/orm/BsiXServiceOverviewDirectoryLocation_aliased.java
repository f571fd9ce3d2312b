/*
 * Holds the entity name and property paths of BsiXServiceOverviewDirectoryLocation, optionally
 * qualified with a query alias; toString returns the table clause, so an instance can go straight
 * into a query string.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXServiceOverviewDirectoryLocation_aliased {
  
  public final String ALIAS;

  public final String TABLE;

  public final String directoryLocationUid;

  public final String key;

  public BsiXServiceOverviewDirectoryLocation_aliased() {
    this(null);
  }

  /**
   * With alias "dl", TABLE becomes "BsiXServiceOverviewDirectoryLocation AS dl" and key becomes
   * "dl.key"; with null, both stay unqualified.
   */
  public BsiXServiceOverviewDirectoryLocation_aliased(String alias) {
    String tableAliasClause = (alias != null) ? " AS " + alias : "";
    String attributesAlias = (alias != null) ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiXServiceOverviewDirectoryLocation_.TABLE + tableAliasClause;
    directoryLocationUid = attributesAlias + BsiXServiceOverviewDirectoryLocation_.directoryLocationUid;
    key = attributesAlias + BsiXServiceOverviewDirectoryLocation_.key;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
