/*
 * Gives an alias-prefixed copy of the names in BsiXNovisAdStarAction_, so the entity can be
 * referred to under an alias in a query.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisAdStarAction_aliased {

  public final String ALIAS;
  public final String TABLE;

  public BsiXNovisAdStarAction_aliased() {
    this(null);
  }

  public BsiXNovisAdStarAction_aliased(String alias) {
    // For example, alias "a" gives TABLE "BsiXNovisAdStarAction AS a" and username "a.username". A
    // null alias leaves every name bare.
    String aliasAs = alias != null ? (" AS "+alias) : "";
    String aliasPoint = alias != null ? (alias+".") : "";
    this.ALIAS = alias;
    this.TABLE = "BsiXNovisAdStarAction"+aliasAs;
    this.adStarSet = aliasPoint+"adStarSet";
    this.connectionAddress = aliasPoint+"connectionAddress";
    this.displayName = aliasPoint+"displayName";
    this.evtCreate = aliasPoint+"evtCreate";
    this.joinNo = aliasPoint+"joinNo";
    this.key = aliasPoint+"key";
    this.username = aliasPoint+"username";
  }

  /**
   * Lets the instance stand in for the table part of query text.
   */
  @Override
  public String toString() {
    return TABLE;
  }


  public final String adStarSet;
  public final String connectionAddress;
  public final String displayName;
  public final String evtCreate;
  public final String joinNo;
  public final String key;
  public final String username;

}
