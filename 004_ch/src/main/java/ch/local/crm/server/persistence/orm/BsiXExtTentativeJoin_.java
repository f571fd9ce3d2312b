/*
 * Gives the property names of BsiXExtTentativeJoin as constants, including dotted paths to the
 * key's components.
 */
package ch.local.crm.server.persistence.orm;

/**
* attribute constants for type BsiXExtTentativeJoin
*/
public interface BsiXExtTentativeJoin_ {
  
  public static final String key = "key";
  
  public static final String TABLE = "BsiXExtTentativeJoin";
  public static final String key_key0 = "key.key0";
  public static final String key_typeId = "key.typeId";

}
