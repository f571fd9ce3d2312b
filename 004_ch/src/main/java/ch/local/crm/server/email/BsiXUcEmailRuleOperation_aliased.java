/*
 * Produces table and property names for query text, optionally qualified by an alias prefix.
 */
package ch.local.crm.server.email;

import com.drasavo.crm.server.core.emailimport.BsiUcEmailRuleOperation_aliased;

public class BsiXUcEmailRuleOperation_aliased extends BsiUcEmailRuleOperation_aliased{

  public final String TABLE; 
  public final String ALIAS; 
  public final String userKey; 
   
  
  public BsiXUcEmailRuleOperation_aliased() {
    this(null);
  }

  public BsiXUcEmailRuleOperation_aliased(String prefix) {
    super(prefix);
    // With prefix "op", TABLE becomes "BsiXUcEmailRuleOperation AS op" and userKey becomes
    // "op.userKey". With a null prefix both stay bare and ALIAS is null.
    String tableWithAlias = (null != prefix?" AS " + prefix:"");
    String propertiesWithAlias = (null != prefix?prefix + ".":"");
    ALIAS = prefix;
    TABLE = "BsiXUcEmailRuleOperation" + tableWithAlias;
    userKey = propertiesWithAlias + "userKey";
  }


  /**
   * Returning TABLE lets the object be concatenated straight into a FROM clause.
   */
  public String toString() {
    return TABLE;
  }
}
