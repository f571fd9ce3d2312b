/*
 * String constants naming BsiXNovisLetterChannelAction and every property key its accessors read
 * and write, for building queries that use no alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisLetterChannelAction_ {
public static final String TABLE = "BsiXNovisLetterChannelAction";
public static final String displayName = "displayName";
public static final String emailAddress = "emailAddress";
public static final String evtCreate = "evtCreate";
public static final String faxAddress = "faxAddress";
public static final String joinNo = "joinNo";
public static final String key = "key";
public static final String letterChannel = "letterChannel";
public static final String username = "username";
}
