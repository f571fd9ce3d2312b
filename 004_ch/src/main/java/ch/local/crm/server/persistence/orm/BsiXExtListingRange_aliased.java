/*
 * Builds the names of BsiXExtListingRange_ per instance, qualified by an optional alias, for query
 * text that refers to the range entity under that alias. The constructor prefixes each property
 * with the alias and a dot, and appends " AS " plus the alias to the table.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtListingRange_aliased {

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
  public final String joinMainListing;

  /**
   * Without an alias, every field equals its BsiXExtListingRange_ constant and ALIAS stays null.
   */
  public BsiXExtListingRange_aliased() {
    this(null);
  }
  public BsiXExtListingRange_aliased(String alias) {    
    // Example with alias "r": TABLE becomes "BsiXExtListingRange AS r" and joinKey_key0 becomes
    // "r.joinKey.key0". A null alias makes both the postfix and the prefix empty.
    String tablePostfix = (alias != null ? new StringBuilder(" AS ").append(alias).toString() : "");
    String propertyPrefix = (alias != null ? new StringBuilder(alias).append(".").toString() : "");

    ALIAS = alias;

    TABLE = new StringBuilder(BsiXExtListingRange_.TABLE).append(tablePostfix).toString();

    active = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.active).toString();
    connectionAddressFrom = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.connectionAddressFrom).toString();
    connectionAddressTo = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.connectionAddressTo).toString();
    joinKey = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.joinKey).toString();
    joinKey_key0 = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.joinKey_key0).toString();
    joinKey_typeId = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.joinKey_typeId).toString();
    key = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.key).toString();
    listingKey = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.listingKey).toString();
    ndisUid = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.ndisUid).toString();
    joinMainListing = new StringBuilder(propertyPrefix).append(BsiXExtListingRange_.joinMainListing).toString();
  }

  /**
   * Returning TABLE lets an instance be concatenated straight into query text as the table part,
   * alias included.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
