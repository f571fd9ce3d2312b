/*
 * Aliased form of the BsiXAccountStatement property names. A non-null alias follows "AS" in TABLE
 * and is put with a dot before every property, so alias "s" gives "s.customerKey.typeId". A null
 * alias reproduces the names in BsiXAccountStatement_.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXAccountStatement_aliased {

  public final String TABLE;
  public final String ALIAS;

  public final String key;
  public final String creatorUserKey;
  public final String customerBalance;
  public final String customerKey;
  public final String customerKey_typeId;
  public final String customerKey_key0;
  public final String customerNo;
  public final String evtEnd;
  public final String evtStart;

  public BsiXAccountStatement_aliased() {
    this(null);
  }

  /**
   * ALIAS keeps the raw alias, which is null when none was given.
   */
  public BsiXAccountStatement_aliased(String alias) {
    final String aliasDefinition = alias != null ? " AS " + alias : "";
    final String aliasPrefix = alias != null ? alias + "." : "";

    TABLE = "BsiXAccountStatement" + aliasDefinition;
    ALIAS = alias;

    key = aliasPrefix + "key";
    creatorUserKey = aliasPrefix + "creatorUserKey";
    customerBalance = aliasPrefix + "customerBalance";
    customerKey = aliasPrefix + "customerKey";
    customerKey_typeId = aliasPrefix + "customerKey.typeId";
    customerKey_key0 = aliasPrefix + "customerKey.key0";
    customerNo = aliasPrefix + "customerNo";
    evtEnd = aliasPrefix + "evtEnd";
    evtStart = aliasPrefix + "evtStart";
  }

  /**
   * toString yields TABLE, so the object can stand in for the table name in query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
