/*
 * Builds alias-prefixed table and property names for BsiXTypeUsageMapping queries from the
 * constants in BsiXTypeUsageMapping_.
 */
package ch.local.crm.server.core.address;

public class BsiXTypeUsageMapping_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String typeUid;
  public final String usageUid;

  public BsiXTypeUsageMapping_aliased() {
    this(null);
  }

  public BsiXTypeUsageMapping_aliased(String alias) {
    // With alias "m", TABLE becomes "BsiXTypeUsageMapping AS m" and typeUid becomes "m.typeUid". A
    // null alias leaves the bare names.
    String aliasedTable = alias != null ? " AS " + alias : "";
    String aliasedAttribute = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiXTypeUsageMapping_.TABLE + aliasedTable;
    key = aliasedAttribute + BsiXTypeUsageMapping_.key;
    typeUid = aliasedAttribute + BsiXTypeUsageMapping_.typeUid;
    usageUid = aliasedAttribute + BsiXTypeUsageMapping_.usageUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
