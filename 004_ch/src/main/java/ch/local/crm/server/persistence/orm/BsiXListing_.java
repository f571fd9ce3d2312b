/*
 * Lists the BsiXListing entity name and its property names as string constants, each equal to its
 * own name, for building query text without an alias. BsiXListing_aliased carries the same names
 * behind an optional prefix.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXListing_ {

  String TABLE = "BsiXListing";

  String active = "active";
  String adBanTypeUid = "adBanTypeUid";
  String aliasBusinessareaProfession = "aliasBusinessareaProfession";
  String aliasFirstname = "aliasFirstname";
  String aliasLastname = "aliasLastname";
  String aliasMiddlename = "aliasMiddlename";
  String changedByNr = "changedByNr";
  String connectionActive = "connectionActive";
  String connectionTypeUid = "connectionTypeUid";
  String evtActiveChanged = "evtActiveChanged";
  String evtChanged = "evtChanged";
  String evtConnectionChanged = "evtConnectionChanged";
  String evtExpectedActivation = "evtExpectedActivation";
  String joinKey = "joinKey";
  /**
   * The underscore in a constant's name stands for a dotted path into the composite join key, here
   * key0 inside joinKey. The matching typeId constant follows the same pattern.
   */
  String joinKey_key0 = "joinKey.key0";
  String joinKey_typeId = "joinKey.typeId";
  String key = "key";
  String languageUid = "languageUid";
  String listTypeUid = "listTypeUid";
  String listingAddress = "listingAddress";
  String listingTypeUid = "listingTypeUid";
  String serviceTypeUid = "serviceTypeUid";
  String tarif = "tarif";
  String telcoUid = "telcoUid";
  String textAfterFirstname = "textAfterFirstname";
  String textAfterLastname = "textAfterLastname";
  String textAfterMaidenname = "textAfterMaidenname";
  String textAfterProfession = "textAfterProfession";
  String textBeforeConnection = "textBeforeConnection";
  String titleUid = "titleUid";
  String joinExtListing = "joinExtListing";
  String joinProducts = "joinProducts";

}
