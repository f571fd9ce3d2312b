/*
 * Holds the BsiXListingRange table clause and its property paths, each qualified by an optional
 * alias, so query text can refer to one aliased copy of the entity. The constructor builds every
 * string once into a final field, and toString returns the table clause so the object can be
 * concatenated straight into query text.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXListingRange_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String active;
  public final String connectionAddressFrom;
  public final String connectionAddressTo;
  public final String joinKey;
  public final String joinKey_key0;
  public final String joinKey_typeId;
  public final String key;
  public final String listingKey;
  public final String ndisUid;
  public final String joinExtListingRange;
  public final String joinListing;

  public BsiXListingRange_aliased() {
    this(null);
  }

  public BsiXListingRange_aliased(String alias) {
    // With alias "r", TABLE becomes "BsiXListingRange AS r" and active becomes "r.active". A null
    // alias leaves both unqualified, while an empty alias still adds " AS " and a leading dot.
    String aliasTableNameSuffix = alias != null ? (" AS " + alias) : "";
    String aliasPropertyNamePrefix = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXListingRange" + aliasTableNameSuffix;

    this.active = aliasPropertyNamePrefix + "active";
    this.connectionAddressFrom = aliasPropertyNamePrefix + "connectionAddressFrom";
    this.connectionAddressTo = aliasPropertyNamePrefix + "connectionAddressTo";
    this.joinKey = aliasPropertyNamePrefix + "joinKey";
    this.joinKey_key0 = aliasPropertyNamePrefix + "joinKey.key0";
    this.joinKey_typeId = aliasPropertyNamePrefix + "joinKey.typeId";
    this.key = aliasPropertyNamePrefix + "key";
    this.listingKey = aliasPropertyNamePrefix + "listingKey";
    this.ndisUid = aliasPropertyNamePrefix + "ndisUid";
    this.joinExtListingRange = aliasPropertyNamePrefix + "joinExtListingRange";
    this.joinListing = aliasPropertyNamePrefix + "joinListing";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
