/*
 * Lists the property names of BsiXExtListingRange as string constants, with TABLE holding the
 * entity name. joinKey_key0 and joinKey_typeId give dotted paths into the two-part join key.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtListingRange_ {

  public static final String TABLE = "BsiXExtListingRange";

  public static final String active = "active";
  public static final String connectionAddressFrom = "connectionAddressFrom";
  public static final String connectionAddressTo = "connectionAddressTo";
  public static final String joinKey = "joinKey";
  public static final String joinKey_key0 = "joinKey.key0";
  public static final String joinKey_typeId = "joinKey.typeId";
  public static final String key = "key";
  public static final String listingKey = "listingKey";
  public static final String ndisUid = "ndisUid";
  public static final String joinMainListing = "joinMainListing";

}
