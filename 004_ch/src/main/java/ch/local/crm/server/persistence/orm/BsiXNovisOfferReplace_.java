/*
 * Constant names for the entity and its properties, as findOfferReplace's query strings spell
 * them.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisOfferReplace_ {
public static final String TABLE = "BsiXNovisOfferReplace";
public static final String contractRefNo = "contractRefNo";
public static final String createOfferKey = "createOfferKey";
public static final String key = "key";


}
