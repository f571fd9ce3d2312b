/*
 * Plain string constants naming BsiXNovisLcmActionStatus and each property key its accessors pass
 * to the property store, for queries without an alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisLcmActionStatus_ {
public static final String TABLE = "BsiXNovisLcmActionStatus";
public static final String actionNr = "actionNr";
public static final String evtStatus = "evtStatus";
public static final String key = "key";
public static final String message = "message";
public static final String novisType = "novisType";
public static final String orderNo = "orderNo";
public static final String statusUid = "statusUid";
}
