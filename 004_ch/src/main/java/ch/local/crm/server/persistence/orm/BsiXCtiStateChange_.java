/*
 * Holds the entity name and the property names of BsiXCtiStateChange as constants, matching its
 * property keys.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCtiStateChange_ {

  public static final String TABLE = "BsiXCtiStateChange";
  public static final String isRelevant = "isRelevant";
  public static final String key = "key";
  public static final String statusUid = "statusUid";

}
