/*
 * Builds alias-qualified table and property names for queries on the purge-product action entity,
 * starting from the constants in BsiXNovisPurgeProductAction_. All fields are fixed in the
 * constructor, and toString returns TABLE, so an instance can be placed straight into a query
 * string.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisPurgeProductAction_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String evtCreate;
  public final String evtPurge;
  public final String joinNo;
  public final String key;
  public final String username;

  public BsiXNovisPurgeProductAction_aliased() {
    this(null);
  }

  public BsiXNovisPurgeProductAction_aliased(String alias) {
    // A null alias leaves every name unqualified.
    String _tableSuffix = alias != null ? " AS " + alias : "";
    String _propertySuffix = alias != null ? alias + "." : "";

    ALIAS = alias;

    TABLE = BsiXNovisPurgeProductAction_.TABLE + _tableSuffix;

    evtCreate = _propertySuffix + BsiXNovisPurgeProductAction_.evtCreate;
    evtPurge = _propertySuffix + BsiXNovisPurgeProductAction_.evtPurge;
    joinNo = _propertySuffix + BsiXNovisPurgeProductAction_.joinNo;
    key = _propertySuffix + BsiXNovisPurgeProductAction_.key;
    username = _propertySuffix + BsiXNovisPurgeProductAction_.username;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
