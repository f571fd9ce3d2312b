/*
 * Produces the query names for the BsiXCustomerQuadrant entity, optionally qualified by an alias.
 * Although the heading names BSI_X_CUSTOMER_QUADRANT, TABLE holds the entity name followed by an
 * alias clause. Each column field is the property name with the alias and a dot in front, and
 * toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Alias class for table <b>BSI_X_CUSTOMER_QUADRANT</b>.
 * 
 */
public class BsiXCustomerQuadrant_aliased {

  
  // ------------------------------------------------------------
  // Final members
  // ------------------------------------------------------------
  
  
  public final String ALIAS;
  public final String TABLE;
  
  
  // ------------------------------------------------------------
  // Column names
  // ------------------------------------------------------------
  
  
  public final String customerQuadrantUid;
  public final String customerTypeId;
  public final String key;
  public final String legalEntityKey;
  
  
  // ------------------------------------------------------------
  // Constructors 
  // ------------------------------------------------------------
  
  
  public BsiXCustomerQuadrant_aliased() {
    this(null);
  }
  
  
  public BsiXCustomerQuadrant_aliased(String alias) {
    // With alias "q", TABLE becomes "BsiXCustomerQuadrant AS q" and customerTypeId becomes
    // "q.customerTypeId"; with null, ALIAS stays null and the names stay bare.
    final String aliasTable = (alias==null) ? "" : (" AS " + alias);
    final String aliasNP = (alias==null) ? "" : (alias + ".");
    ALIAS = alias;
    TABLE = "BsiXCustomerQuadrant" + aliasTable;
    
    this.customerQuadrantUid = aliasNP + "customerQuadrantUid";
    this.customerTypeId = aliasNP + "customerTypeId";
    this.key = aliasNP + "key";
    this.legalEntityKey = aliasNP + "legalEntityKey";
    
  }
  // ------------------------------------------------------------
  // Object methods
  // ------------------------------------------------------------
  
  
  public String toString() {
    return TABLE;
  }
  
  
}
