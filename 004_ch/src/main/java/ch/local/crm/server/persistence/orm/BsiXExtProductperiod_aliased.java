/*
 * Holds the name of every BsiXExtProductperiod property as a string, optionally qualified by an
 * alias, for building query text. toString returns TABLE, so an instance can be concatenated into
 * a query as the aliased entity name.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("all")
public class BsiXExtProductperiod_aliased {

  public final String ALIAS;

  public final String TABLE;

  public final String directoryEditionUid;

  public final String key;

  public final String productKey;

  public final String productperiodHash;

  public final String statusUid;

  public final String yearOfIssue;

  /**
   * With no alias, TABLE is "BsiXExtProductperiod" and the paths are bare property names.
   */
  public BsiXExtProductperiod_aliased() {
    this(null);
  }

  /**
   * Example: alias "pp" gives TABLE "BsiXExtProductperiod AS pp" and productKey "pp.productKey".
   */
  public BsiXExtProductperiod_aliased(String alias) {
    String suffix = alias != null ? (" AS " + alias) : "";
    String prefix = alias != null ? (alias + ".") : "";
    this.ALIAS = alias;
    this.TABLE = "BsiXExtProductperiod" + suffix;
    this.directoryEditionUid = prefix + "directoryEditionUid";
    this.key = prefix + "key";
    this.productKey = prefix + "productKey";
    this.productperiodHash = prefix + "productperiodHash";
    this.statusUid = prefix + "statusUid";
    this.yearOfIssue = prefix + "yearOfIssue";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
