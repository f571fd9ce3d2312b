/*
 * Builds alias-qualified table and attribute names for BsiXActionReaction queries. The constructor
 * passes the alias to the parent, then prefixes its own name with it, and toString yields the
 * table clause.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.marketing.action.BsiActionReaction_aliased;

@SuppressWarnings("all")
public class BsiXActionReaction_aliased extends BsiActionReaction_aliased {
	
  public final String ALIAS;
  
  public final String TABLE;
  
  public final String mandatory;
  
  public BsiXActionReaction_aliased() {
    this(/* alias */ null);
  }
  
  public BsiXActionReaction_aliased(final String alias) {
    super(alias);
    // With alias "r", TABLE becomes "BsiXActionReaction AS r" and mandatory becomes "r.mandatory";
    // with a null alias both stay bare.
    String tableSuffix = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiXActionReaction" + tableSuffix;
    mandatory = attributePrefix + "mandatory";
    
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
  
  
}
