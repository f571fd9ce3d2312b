/*
 * Names the BsiXOfferDocument entity and each of its properties as plain strings for query text.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXOfferDocument_ {
  String TABLE = "BsiXOfferDocument";
  String content = "content";
  String evtCreate = "evtCreate";
  String fileName = "fileName";
  String key = "key";
  String offerKey = "offerKey";
}
