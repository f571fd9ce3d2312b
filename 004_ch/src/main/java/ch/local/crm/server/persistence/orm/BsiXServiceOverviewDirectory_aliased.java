/*
 * Holds the entity name and property paths of BsiXServiceOverviewDirectory, qualified with an
 * optional alias; toString returns the table clause for use in queries.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXServiceOverviewDirectory_aliased {
  
  public final String ALIAS;

  public final String TABLE;

  public final String directoryUid;

  public final String key;

  public BsiXServiceOverviewDirectory_aliased() {
    this(null);
  }

  /**
   * With alias "d", directoryUid becomes "d.directoryUid"; with null, it stays "directoryUid".
   */
  public BsiXServiceOverviewDirectory_aliased(String alias) {
    String tableAliasClause = (alias != null) ? " AS " + alias : "";
    String attributesAlias = (alias != null) ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiXServiceOverviewDirectory_.TABLE + tableAliasClause;
    directoryUid = attributesAlias + BsiXServiceOverviewDirectory_.directoryUid;
    key = attributesAlias + BsiXServiceOverviewDirectory_.key;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
