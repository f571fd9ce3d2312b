/*
 * Holds the entity name and property-name constants for BsiXCustomerOnlineChurning, so queries can
 * refer to properties without literal strings; each constant equals the name it stands for.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Metamodel interface for entity <b>BsiXCustomerOnlineChurning</b>.
 * 
 */
public interface BsiXCustomerOnlineChurning_ {
  
  // ------------------------------------------------------------
  // Static final members
  // ------------------------------------------------------------
  
  public static final String TABLE = "BsiXCustomerOnlineChurning";
  
  // ------------------------------------------------------------
  // Column attributes
  // ------------------------------------------------------------
  
  public static final String extCustomerTypeId = "extCustomerTypeId";
  /**
   * key names the whole composite key, and the other two constants name properties that the entity
   * derives from it.
   */
  public static final String key = "key";
  public static final String legalEntityKey = "legalEntityKey";

  
}
