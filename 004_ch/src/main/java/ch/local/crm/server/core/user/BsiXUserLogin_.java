/*
 * Name constants for the entity and its properties, used as property keys and in queries.
 */
package ch.local.crm.server.core.user;

public interface BsiXUserLogin_ {

  public static final String TABLE = "BsiXUserLogin";
  public static final String evtLogin = "evtLogin";
  public static final String key = "key";
  public static final String loginUserKey = "loginUserKey";
}
