/*
 * Gives query code the entity name and property paths of BsiXUcDistributionArea, optionally
 * qualified by an alias so the table can appear more than once in a query.
 */
package ch.local.crm.server.directory.distributionarea;

public class BsiXUcDistributionArea_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String directoryUid;

  public final String key;

  public final String structureSalesUid;

  public BsiXUcDistributionArea_aliased() {
    this(null);
  }

  public BsiXUcDistributionArea_aliased(String aliasName) {
    // With alias d, TABLE becomes "BsiXUcDistributionArea AS d" and key becomes "d.key"; with
    // null, both stay unqualified.
    String aliasSuffix = aliasName != null ? " AS " + aliasName : "";
    String prefix = aliasName != null ? aliasName + "." : "";
    ALIAS = aliasName;
    TABLE = BsiXUcDistributionArea_.TABLE + aliasSuffix;
    directoryUid = prefix + BsiXUcDistributionArea_.directoryUid;
    key = prefix + BsiXUcDistributionArea_.key;
    this.structureSalesUid = prefix + BsiXUcDistributionArea_.structureSalesUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }

}
