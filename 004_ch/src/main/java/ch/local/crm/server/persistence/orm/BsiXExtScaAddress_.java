/*
 * Gives the property names of BsiXExtScaAddress as compile-time constants for building query
 * strings. TABLE names the entity, and the two underscored constants are dotted paths into the
 * parts of the join key.
 */
package ch.local.crm.server.persistence.orm;

/**
* attribute constants for type BsiXExtScaAddress
*/
public interface BsiXExtScaAddress_ {
  
  public static final String compositeKey = "compositeKey";
  public static final String lcmExtJoinKey = "lcmExtJoinKey";
  public static final String scaId = "scaId";
  public static final String typeUid = "typeUid";
  public static final String addName = "addName";
  public static final String addressKey = "addressKey";
  public static final String city = "city";
  public static final String poBox = "poBox";
  public static final String street = "street";
  public static final String zipCode = "zipCode";
  
  public static final String TABLE = "BsiXExtScaAddress";
  /**
   * These paths match the typeId and key0 names that the entity maps to the join columns.
   */
  public static final String lcmExtJoinKey_key0 = "lcmExtJoinKey.key0";
  public static final String lcmExtJoinKey_typeId = "lcmExtJoinKey.typeId";

}
