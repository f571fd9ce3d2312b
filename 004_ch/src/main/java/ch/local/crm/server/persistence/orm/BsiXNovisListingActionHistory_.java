/*
 * Query constants for the listing action history entity: TABLE is the JPA entity name, not the SQL
 * table, and each other value is a property slot name.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisListingActionHistory_ {

  String TABLE = "BsiXNovisListingActionHistory";

  String key = "key";
  /**
   * Dotted paths reach the two parts of the composite action key, typeId and key0.
   */
  String actionKey_typeId = "actionKey.typeId";

  String actionKey = "actionKey";

  String actionKey_key0 = "actionKey.key0";

  String adBanUid = "adBanUid";

  String connectionAddress = "connectionAddress";

  String evtAction = "evtAction";

  String listTypeUid = "listTypeUid";

  String listingKey = "listingKey";

  String userKey = "userKey";

  String username = "username";
}
