/*
 * Builds query names for BsiXStructureSales, each prefixed with an optional alias, from the
 * constants in BsiXStructureSales_. Each instance fixes its alias once in the constructor.
 */
package ch.local.crm.server.sales;

@SuppressWarnings("all")
public class BsiXStructureSales_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String director;

  public final String districtStructureSalesUid;

  public final String fieldSalesFunction;

  public final String key;

  public final String leader;

  public final String regionStructureSalesUid;

  public final String structureSalesTypeUid;

  public final String userKey;

  public BsiXStructureSales_aliased() {
    this((String) null);
  }

  public BsiXStructureSales_aliased(final String alias) {
    // For alias "s", TABLE becomes "BsiXStructureSales AS s" and key becomes "s.key". With a null
    // alias, both prefixes are empty and the bare names are used.
    String fieldPrefix = (alias != null ? (" AS " + alias) : "");
    String columnPrefix = (alias != null ? (alias + ".") : "");
    this.ALIAS = alias;
    this.TABLE = (BsiXStructureSales_.TABLE + fieldPrefix);
    this.key = (columnPrefix + BsiXStructureSales_.key);
    this.director = (columnPrefix + BsiXStructureSales_.director);
    this.districtStructureSalesUid = (columnPrefix + BsiXStructureSales_.districtStructureSalesUid);
    this.fieldSalesFunction = (columnPrefix + BsiXStructureSales_.fieldSalesFunction);
    this.leader = (columnPrefix + BsiXStructureSales_.leader);
    this.regionStructureSalesUid = (columnPrefix + BsiXStructureSales_.regionStructureSalesUid);
    this.structureSalesTypeUid = (columnPrefix + BsiXStructureSales_.structureSalesTypeUid);
    this.userKey = (columnPrefix + BsiXStructureSales_.userKey);
  }

  @Override
  public String toString() {
    // Returning TABLE lets an instance be concatenated straight into a FROM clause and print the
    // aliased entity name.
    return TABLE;
  }
}
