/*
 * Holds the entity name and property-name constants for BsiXCustomerQuadrant, so queries can refer
 * to its key, the two values derived from the key, and the quadrant Uid without literal strings.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Metamodel interface for entity <b>BsiXCustomerQuadrant</b>.
 * 
 */
public interface BsiXCustomerQuadrant_ {
  
  // ------------------------------------------------------------
  // Static final members
  // ------------------------------------------------------------
  
  public static final String TABLE = "BsiXCustomerQuadrant";
  
  // ------------------------------------------------------------
  // Column attributes
  // ------------------------------------------------------------
  
  public static final String customerQuadrantUid = "customerQuadrantUid";
  public static final String customerTypeId = "customerTypeId";
  public static final String key = "key";
  public static final String legalEntityKey = "legalEntityKey";

  
}
