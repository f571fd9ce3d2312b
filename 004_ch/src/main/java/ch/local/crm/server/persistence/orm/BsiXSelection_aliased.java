/*
 * Qualifies the selection names from BsiXSelection_ with an optional alias.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXSelection_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String active;
  public final String codeName;
  public final String evtCreated;
  public final String key;

  public BsiXSelection_aliased() {
    this(null);
  }

  /**
   * Alias "x" gives TABLE "BsiXSelection AS x" and codeName "x.codeName". A null alias gives the
   * plain names.
   */
  public BsiXSelection_aliased(final String alias) {
    final String strPostfix = (alias != null) ? " AS " + alias : "";
    final String strPrefix = (alias != null) ? alias + "." : "";
    this.ALIAS = alias;
    this.TABLE = BsiXSelection_.TABLE + strPostfix;
    this.active = strPrefix + BsiXSelection_.active;
    this.codeName = strPrefix + BsiXSelection_.codeName;
    this.evtCreated = strPrefix + BsiXSelection_.evtCreated;
    this.key = strPrefix + BsiXSelection_.key;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
