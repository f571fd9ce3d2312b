/*
 * Name constants for the overdue block action entity, one per persisted property plus TABLE,
 * spelled as the property keys its getters read.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisOverdueBlockAction_ {
public static final String TABLE = "BsiXNovisOverdueBlockAction";
public static final String evtCreate = "evtCreate";
public static final String evtExpiration = "evtExpiration";
public static final String invoiceNo = "invoiceNo";
public static final String joinNo = "joinNo";
public static final String key = "key";
public static final String overdueBlockReasonNo = "overdueBlockReasonNo";
public static final String username = "username";


}
