/*
 * Builds the table and column name strings for BsiXNovisWebserviceData, optionally qualified by an
 * alias, for assembling query text. The no-argument constructor delegates with a null alias.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Tabellenstruktur für die Entität BsiXNovisWebserviceData mit Aliasen.
 */
public class BsiXNovisWebserviceData_aliased {
  public final String TABLE;
  public final String customerNo;
  public final String key;
  public final String novisType;
  public final String username;
  public final String value;

  public final String ALIAS;

  public BsiXNovisWebserviceData_aliased() {
    this(null);
  }

  public BsiXNovisWebserviceData_aliased(String alias) {
    // With alias "o", TABLE becomes "BsiXNovisWebserviceData AS o" and key becomes "o.key"; a null
    // alias leaves every name bare.
    String aliasWithAs = alias != null ? " AS " + alias : "";
    String aliasWithDot = alias != null ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = "BsiXNovisWebserviceData" + aliasWithAs;
    this.customerNo = aliasWithDot + "customerNo";
    this.key = aliasWithDot + "key";
    this.novisType = aliasWithDot + "novisType";
    this.username = aliasWithDot + "username";
    this.value = aliasWithDot + "value";
  }

  /**
   * Returning TABLE lets the object be concatenated straight into a FROM clause.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
