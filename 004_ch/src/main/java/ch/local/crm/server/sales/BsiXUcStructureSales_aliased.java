/*
 * Gives the entity and property names of BsiXUcStructureSales with an optional alias. For alias
 * "u", TABLE is "BsiXUcStructureSales AS u" and userKey is "u.userKey". A null alias leaves both
 * names bare.
 */
package ch.local.crm.server.sales;

@SuppressWarnings("all")
public class BsiXUcStructureSales_aliased {
  public final String ALIAS;

  public final String TABLE;

  public final String key;

  public final String userKey;

  public BsiXUcStructureSales_aliased() {
    this((String) null);
  }

  public BsiXUcStructureSales_aliased(final String alias) {
    String fieldPrefix = (alias != null ? (" AS " + alias) : "");
    String columnPrefix = (alias != null ? (alias + ".") : "");
    this.ALIAS = alias;
    this.TABLE = (BsiXUcStructureSales_.TABLE + fieldPrefix);
    this.key = (columnPrefix + BsiXUcStructureSales_.key);
    this.userKey = (columnPrefix + BsiXUcStructureSales_.userKey);
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
