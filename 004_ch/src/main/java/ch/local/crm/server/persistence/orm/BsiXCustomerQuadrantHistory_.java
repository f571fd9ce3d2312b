/*
 * Holds the entity name and property-name constants for BsiXCustomerQuadrantHistory, including
 * dotted paths into the composite join key, so queries can refer to properties without literal
 * strings.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Metamodel interface for entity <b>BsiXCustomerQuadrantHistory</b>.
 * 
 */
public interface BsiXCustomerQuadrantHistory_ {
  
  // ------------------------------------------------------------
  // Static final members
  // ------------------------------------------------------------
  
  public static final String TABLE = "BsiXCustomerQuadrantHistory";
  
  // ------------------------------------------------------------
  // Column attributes
  // ------------------------------------------------------------
  
  public static final String customerQuadrantUid = "customerQuadrantUid";
  public static final String evtValidFrom = "evtValidFrom";
  public static final String evtValidTo = "evtValidTo";
  public static final String extJoinKey = "extJoinKey";
  /**
   * The dotted paths name the parts of extJoinKey, matching the property names typeId and key0
   * that the entity assigns to its two join-key columns.
   */
  public static final String extJoinKey_key0 = "extJoinKey.key0";
  public static final String extJoinKey_typeId = "extJoinKey.typeId";
  public static final String key = "key";

  
}
