/*
 * Derives query names for the house number entity from an optional alias. The table name gets " AS
 * alias" appended when an alias is given, and each property name gets the "alias." prefix. All
 * names are computed once in the constructor and kept in final fields.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("null")
public class BsiXHousenumber_aliased {
  public final String TABLE;
  public final String ALIAS;

  public final String coordHash;

  public final String coordY;

  public final String streetWithHNr;

  public final String housenumber;

  public final String offical;

  public final String coordX;

  public final String key;

  public final String streetKey;

  public final String housenumberHash;

  public final String coordH;

  public final String joinStreet;

  /**
   * Passing null leaves every name unqualified; for example, coordX stays "coordX".
   */
  public BsiXHousenumber_aliased() {
    this(null);
  }

  public BsiXHousenumber_aliased(final String alias) {
    // Both parts fall back to "" when alias is null. With alias "h" they are " AS h" and "h.",
    // which gives TABLE "BsiXHousenumber AS h" and streetKey "h.streetKey".
    final String tableAsAlias = ((alias != null) ? new StringBuilder(" AS ").append(alias).toString() : "");
    final String propertyAlias = ((alias != null) ? new StringBuilder(alias).append(".").toString() : "");
    this.ALIAS = alias;
    this.TABLE = new StringBuilder("BsiXHousenumber").append(tableAsAlias).toString();
    this.coordHash = new StringBuilder(propertyAlias).append("coordHash").toString();
    this.coordY = new StringBuilder(propertyAlias).append("coordY").toString();
    this.streetWithHNr = new StringBuilder(propertyAlias).append("streetWithHNr").toString();
    this.housenumber = new StringBuilder(propertyAlias).append("housenumber").toString();
    this.offical = new StringBuilder(propertyAlias).append("offical").toString();
    this.coordX = new StringBuilder(propertyAlias).append("coordX").toString();
    this.key = new StringBuilder(propertyAlias).append("key").toString();
    this.streetKey = new StringBuilder(propertyAlias).append("streetKey").toString();
    this.housenumberHash = new StringBuilder(propertyAlias).append("housenumberHash").toString();
    this.coordH = new StringBuilder(propertyAlias).append("coordH").toString();
    this.joinStreet = new StringBuilder(propertyAlias).append("joinStreet").toString();
  }

  /**
   * Returns the table expression, alias included, so the object can be placed directly into query
   * text.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
