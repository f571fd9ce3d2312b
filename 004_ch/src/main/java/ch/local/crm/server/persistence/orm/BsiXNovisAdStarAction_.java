/*
 * Property-name constants for BsiXNovisAdStarAction, one per stored property plus TABLE as the
 * entity name, for use in query text.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisAdStarAction_ {

  String TABLE = "BsiXNovisAdStarAction";

  public static final String adStarSet = "adStarSet";
  public static final String connectionAddress = "connectionAddress";
  public static final String displayName = "displayName";
  public static final String key = "key";
  public static final String evtCreate = "evtCreate";
  public static final String joinNo = "joinNo";
  public static final String username = "username";

}
