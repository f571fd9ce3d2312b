/*
 * Constant entity and property names for BsiXSiloSub2OfferDir, for use in queries that need no
 * alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXSiloSub2OfferDir_
{

  String TABLE = "BsiXSiloSub2OfferDir";
  String compositeKey = "compositeKey";
  String directory = "directory";
  String lcmSiloSub2CreateOfferKey = "lcmSiloSub2CreateOfferKey";

}
