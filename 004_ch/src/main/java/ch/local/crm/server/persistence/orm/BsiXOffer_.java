/*
 * Constant names of the BsiXOffer entity and its properties, for building query strings without an
 * alias; BsiXOffer_aliased yields the same names qualified by an alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXOffer_ {
  String TABLE = "BsiXOffer";
  String actionNo = "actionNo";
  String address = "address";
  String caseKey = "caseKey";
  String creditPointsDirLoc = "creditPointsDirLoc";
  String creditPointsSector = "creditPointsSector";
  String customerKey = "customerKey";
  /**
   * These two are dotted paths that reach the key0 and typeId parts inside the customerKey
   * property, so queries can address each part separately.
   */
  String customerKey_key0 = "customerKey.key0";
  String customerKey_typeId = "customerKey.typeId";
  String customerNo = "customerNo";
  String directoryLocations = "directoryLocations";
  String entryNo = "entryNo";
  String evtActionCreate = "evtActionCreate";
  String evtCreate = "evtCreate";
  String key = "key";
  String mainSector = "mainSector";
  String offerAccepted = "offerAccepted";
  String offerNo = "offerNo";
  String orderNo = "orderNo";
  String otherSectors = "otherSectors";
  String price = "price";
  String processUid = "processUid";
  String product = "product";
  String publicationOverview = "publicationOverview";
  String statusUid = "statusUid";
  String url = "url";
  String userKey = "userKey";
  String username = "username";
}
