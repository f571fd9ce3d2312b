/*
 * String constants naming BsiXNovisListTypeAction and the property keys its accessors use in the
 * property store, for queries written without an alias.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisListTypeAction_ {
public static final String TABLE = "BsiXNovisListTypeAction";
public static final String connectionAddress = "connectionAddress";
public static final String displayName = "displayName";
public static final String evtCreate = "evtCreate";
public static final String joinNo = "joinNo";
public static final String key = "key";
public static final String listTypeKey = "listTypeKey";
public static final String username = "username";
}
