/*
 * Produces the query names for the BsiXCustomerOnlineChurning entity, optionally qualified by an
 * alias. TABLE holds the entity name, not the database table name BSI_X_CUSTOMER_ONL_CHURNING,
 * followed by an alias clause when one is given. Each column field is the property name with the
 * alias and a dot in front, and toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Alias class for table <b>BsiXCustomerOnlineChurning</b>.
 * 
 */
public class BsiXCustomerOnlineChurning_aliased {

  
  // ------------------------------------------------------------
  // Final members
  // ------------------------------------------------------------
  
  
  public final String ALIAS;
  public final String TABLE;
  
  
  // ------------------------------------------------------------
  // Column names
  // ------------------------------------------------------------
  
  public final String extCustomerTypeId;
  public final String key;
  public final String legalEntityKey;

  
  // ------------------------------------------------------------
  // Constructors 
  // ------------------------------------------------------------
  
  
  public BsiXCustomerOnlineChurning_aliased() {
    this(null);
  }
  
  
  public BsiXCustomerOnlineChurning_aliased(String alias) {
    // With alias "o", TABLE becomes "BsiXCustomerOnlineChurning AS o" and legalEntityKey becomes
    // "o.legalEntityKey"; with null, the names stay bare.
    final String aliasTable = (alias==null) ? "" : (" AS " + alias);
    final String aliasNP = (alias==null) ? "" : (alias + ".");
    ALIAS = alias;
    TABLE = "BsiXCustomerOnlineChurning" + aliasTable;
    this.extCustomerTypeId = aliasNP + "extCustomerTypeId";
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
