/*
 * Builds alias-qualified property paths for BsiXAdvisoryStatus for use in query text, fixed at
 * construction.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("javadoc")
public class BsiXAdvisoryStatus_aliased {
  public final String TABLE;
  public final String ALIAS;

  public final String key;
  public final String advisoryStatusDe;
  public final String advisoryStatusEn;
  public final String advisoryStatusFr;
  public final String advisoryStatusIt;
  public final String advisoryStatusUid;
  public final String customerJoinNo;
  public final String sourceSystem;

  public BsiXAdvisoryStatus_aliased() {
    this(null);
  }

  public BsiXAdvisoryStatus_aliased(final String alias) {
    // With alias "s", TABLE becomes "BsiXAdvisoryStatus AS s" and key becomes "s.key"; with a null
    // alias, as from the no-argument constructor, the plain names are used.
    final String SQL_AS = (alias != null ? " AS " + alias : "");
    final String PREFIX = (alias != null ? alias + "." : "");

    this.ALIAS = alias;
    this.TABLE = "BsiXAdvisoryStatus" + SQL_AS;

    this.key = PREFIX + "key";
    this.advisoryStatusDe = PREFIX + "advisoryStatusDe";
    this.advisoryStatusEn = PREFIX + "advisoryStatusEn";
    this.advisoryStatusFr = PREFIX + "advisoryStatusFr";
    this.advisoryStatusIt = PREFIX + "advisoryStatusIt";
    this.advisoryStatusUid = PREFIX + "advisoryStatusUid";
    this.customerJoinNo = PREFIX + "customerJoinNo";
    this.sourceSystem = PREFIX + "sourceSystem";
  }

  /**
   * Returns the table clause, so an instance can be concatenated straight into a FROM part.
   */
  @Override
  public String toString() {
    return this.TABLE;
  }
}
