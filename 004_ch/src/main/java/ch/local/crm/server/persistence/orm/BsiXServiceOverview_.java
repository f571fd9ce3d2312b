/*
 * Entity name and property paths of BsiXServiceOverview for query strings; each value equals the
 * name the entity passes to getPropertyImpl.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXServiceOverview_ {
  
  String TABLE = "BsiXServiceOverview";

  String actionNo = "actionNo";

  String address = "address";

  String caseKey = "caseKey";

  String contractRefNo = "contractRefNo";

  String creditPointsDirLoc = "creditPointsDirLoc";

  String creditPointsSector = "creditPointsSector";

  String customerKey = "customerKey";

  /**
   * The two customerKey_ paths reach the key0 and typeId parts of the two-column customer key.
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

  String orderNo = "orderNo";

  String otherSectors = "otherSectors";

  String price = "price";

  String product = "product";

  String publicationOverview = "publicationOverview";

  String url = "url";

  String username = "username";
}
