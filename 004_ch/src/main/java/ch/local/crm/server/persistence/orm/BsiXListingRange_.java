/*
 * Names the property paths of BsiXListingRange as string constants, including dotted paths into
 * the composite join key; each value must equal a property name used in that entity.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXListingRange_ {

  String TABLE = "BsiXListingRange";

  String active = "active";
  String connectionAddressFrom = "connectionAddressFrom";
  String connectionAddressTo = "connectionAddressTo";
  String joinKey = "joinKey";
  String joinKey_key0 = "joinKey.key0";
  String joinKey_typeId = "joinKey.typeId";
  String key = "key";
  String listingKey = "listingKey";
  String ndisUid = "ndisUid";

  // Associations
  String joinExtListingRange = "joinExtListingRange";
  String joinListing = "joinListing";

}
