/*
 * Builds query name strings for the BsiXJoinSelection entity and its five properties, qualified by
 * an optional alias. For example, alias "s" gives TABLE "BsiXJoinSelection AS s" and joinNo
 * "s.joinNo". A null alias leaves the bare names and a null ALIAS. toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

/**
 * An alias for <code>BsiXJoinSelection</code>.
 */
public class BsiXJoinSelection_aliased {

  public final String ALIAS;
  public final String TABLE;
  public final String compositeKey;
  public final String evtCreated;
  public final String interfaceUid;
  public final String joinNo;
  public final String selectionKey;

  public BsiXJoinSelection_aliased() {
    this(null);
  }

  public BsiXJoinSelection_aliased(String alias) {
    // Suffix for TABLE: " AS " plus the alias, or nothing when the alias is null.
    String tableAlias = (alias == null ? "" : " AS " + alias);
    // Prefix for each property: the alias plus a dot, or nothing when the alias is null.
    String attrAlias = (alias == null ? "" : alias + ".");

    ALIAS = alias;
    TABLE = "BsiXJoinSelection" + tableAlias;
    compositeKey = attrAlias + "compositeKey";
    evtCreated = attrAlias + "evtCreated";
    interfaceUid = attrAlias + "interfaceUid";
    joinNo = attrAlias + "joinNo";
    selectionKey = attrAlias + "selectionKey";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
