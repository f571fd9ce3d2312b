/*
 * Builds query-ready names for the alternative entity, qualified by the alias passed to the
 * constructor when there is one. Every field is fixed at construction.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXHousenumberAlternative_aliased {
  public final String TABLE;
  public final String ALIAS;

  public final String alternativeName;

  public final String housenumberAlternativeHash;

  public final String housenumberKey;

  public final String key;

  public final String joinHousenumber;

  /**
   * Without an alias the names stay bare: TABLE is "BsiXHousenumberAlternative" and key is "key".
   */
  public BsiXHousenumberAlternative_aliased() {
    this(null);
  }

  /**
   * With alias "a", TABLE becomes "BsiXHousenumberAlternative AS a" and each property gets the
   * "a." prefix, so key becomes "a.key".
   */
  @SuppressWarnings("null")
  public BsiXHousenumberAlternative_aliased(final String alias) {
    final String tableAsAlias = ((alias != null) ? new StringBuilder(" AS ").append(alias).toString() : "");
    final String propertyAlias = ((alias != null) ? new StringBuilder(alias).append(".").toString() : "");
    this.ALIAS = alias;
    this.TABLE = new StringBuilder("BsiXHousenumberAlternative").append(tableAsAlias).toString();
    this.alternativeName = new StringBuilder(propertyAlias).append("alternativeName").toString();
    this.housenumberAlternativeHash = new StringBuilder(propertyAlias).append("housenumberAlternativeHash").toString();
    this.housenumberKey = new StringBuilder(propertyAlias).append("housenumberKey").toString();
    this.key = new StringBuilder(propertyAlias).append("key").toString();
    this.joinHousenumber = new StringBuilder(propertyAlias).append("joinHousenumber").toString();
  }

  /**
   * Returns TABLE, so an instance can be concatenated directly into a from clause.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
