/*
 * Holds the entity name and the property names of the interface-config mapping entity as constants
 * for query text; TABLE is the entity class name, not the physical table name.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXIntfConfigMapping_ {

  public static final String TABLE = "BsiXIntfConfigMapping";
  public static final String compositeKey = "compositeKey";
  public static final String extKey = "extKey";
  public static final String mappingKey = "mappingKey";
  public static final String ssId = "ssId";
  public static final String typeUid = "typeUid";
}
