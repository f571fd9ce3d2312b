/*
 * Names the entity and each property of the create offer as string constants; BsiXNovisCreateOffer
 * uses them as keys for its property store, so changing a value here changes where its getters and
 * setters read and write.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisCreateOffer_ {

  static String TABLE = "BsiXNovisCreateOffer"; 

  static String actionNo = "actionNo";
 
  static String address = "address";
 
  static String caseNo = "caseNo";
 
  static String createOfferNo = "createOfferNo";
 
  static String creditPointsDirLoc = "creditPointsDirLoc";
 
  static String creditPointsSector = "creditPointsSector";
 
  static String customerNo = "customerNo";
 
  static String entryNo = "entryNo";
 
  static String evtActionCreate = "evtActionCreate";
 
  static String evtCreate = "evtCreate";
 
  static String key = "key";
 
  /**
   * Property behind isOfferAccepted, mapped to column IS_OFFER_ACCEPTED.
   */
  static String offerAccepted = "offerAccepted";
 
  static String orderNo = "orderNo";
 
  static String price = "price";
 
  static String product = "product";
 
  static String url = "url";
 
  static String username = "username";
 
  static String joinNovisDirectoryLocations = "joinNovisDirectoryLocations";
 
  static String joinNovisOfferReplaces = "joinNovisOfferReplaces";
 
  static String joinNovisSectors = "joinNovisSectors";

}
