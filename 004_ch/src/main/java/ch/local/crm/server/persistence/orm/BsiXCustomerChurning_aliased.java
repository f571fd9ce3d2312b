/*
 * Produces the names used in queries for the BsiXCustomerChurning entity, optionally qualified by
 * an alias. TABLE is the entity name followed by an alias clause when an alias is given, and each
 * column field is the property name with the alias and a dot in front. All values are fixed in the
 * constructor, and toString returns TABLE, so concatenating the object into a query string inserts
 * the table expression.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Alias class for table <b>BsiXCustomerChurning</b>.
 * 
 */
public class BsiXCustomerChurning_aliased {

  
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
  
  
  public BsiXCustomerChurning_aliased() {
    this(null);
  }
  
  
  public BsiXCustomerChurning_aliased(String alias) {
    // With alias "c", TABLE becomes "BsiXCustomerChurning AS c" and key becomes "c.key"; with null
    // both prefixes are empty, giving "BsiXCustomerChurning" and "key".
    final String aliasTable = (alias==null) ? "" : (" AS " + alias);
    final String aliasNP = (alias==null) ? "" : (alias + ".");
    ALIAS = alias;
    TABLE = "BsiXCustomerChurning" + aliasTable;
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
