/*
 * Produces the query names for the BsiXCustomerQuadrantHistory entity, optionally qualified by an
 * alias. Although the heading names the database table, TABLE holds the entity name followed by an
 * alias clause. Each field, including the dotted join-key paths, is the property path with the
 * alias and a dot in front. toString returns TABLE.
 */
package ch.local.crm.server.persistence.orm;

/**
 * Alias class for table <b>BSI_X_CUST_QUAD_HISTORY</b>.
 * 
 */
public class BsiXCustomerQuadrantHistory_aliased {

  
  // ------------------------------------------------------------
  // Final members
  // ------------------------------------------------------------
  
  
  public final String ALIAS;
  public final String TABLE;
  
  
  // ------------------------------------------------------------
  // Column names
  // ------------------------------------------------------------
  
  
  public final String customerQuadrantUid;
  public final String evtValidFrom;
  public final String evtValidTo;
  public final String extJoinKey;
  public final String extJoinKey_key0;
  public final String extJoinKey_typeId;
  public final String key;
  
  
  // ------------------------------------------------------------
  // Constructors 
  // ------------------------------------------------------------
  
  
  public BsiXCustomerQuadrantHistory_aliased() {
    this(null);
  }
  
  
  public BsiXCustomerQuadrantHistory_aliased(String alias) {
    final String aliasTable = (alias==null) ? "" : (" AS " + alias);
    final String aliasNP = (alias==null) ? "" : (alias + ".");
    ALIAS = alias;
    TABLE = "BsiXCustomerQuadrantHistory" + aliasTable;
    
    this.customerQuadrantUid = aliasNP + "customerQuadrantUid";
    this.evtValidFrom = aliasNP + "evtValidFrom";
    this.evtValidTo = aliasNP + "evtValidTo";
    this.extJoinKey = aliasNP + "extJoinKey";
    // The alias prefixes only the start of a dotted path: with alias "h", this becomes
    // "h.extJoinKey.key0"; with null, it stays "extJoinKey.key0".
    this.extJoinKey_key0 = aliasNP + "extJoinKey.key0";
    this.extJoinKey_typeId = aliasNP + "extJoinKey.typeId";
    this.key = aliasNP + "key";
    
  }
  // ------------------------------------------------------------
  // Object methods
  // ------------------------------------------------------------
  
  
  public String toString() {
    return TABLE;
  }
  
  
}
