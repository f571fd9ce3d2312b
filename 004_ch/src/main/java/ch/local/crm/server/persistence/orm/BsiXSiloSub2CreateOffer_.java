/*
 * Constant entity and property names for BsiXSiloSub2CreateOffer, for use in queries that need no
 * alias; each value equals the property name that the entity's accessors pass to
 * getPropertyImpl/setPropertyImpl.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXSiloSub2CreateOffer_
{

  String TABLE = "BsiXSiloSub2CreateOffer";
  String address = "address";
  String caseKey = "caseKey";
  String companyKey = "companyKey";
  String createOfferNo = "createOfferNo";
  String dirLocations = "dirLocations";
  String evtCreate = "evtCreate";
  String key = "key";
  String mainSector = "mainSector";
  String otherSectors = "otherSectors";
  String price = "price";
  String product = "product";
  String url = "url";

}
