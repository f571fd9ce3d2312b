/*
 * Produces alias-qualified names for BsiXAction queries. The parent constructor handles the
 * inherited names, and this one prefixes the five added attributes. toString returns the table
 * clause, so an instance can be placed straight into query text.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.marketing.action.BsiAction_aliased;

@SuppressWarnings("all")
public class BsiXAction_aliased extends BsiAction_aliased {
	
  public final String ALIAS;
  
  public final String TABLE;
  
  public final String actionTypeUid;
  
  public final String hideReactions;
  
  public final String highPriority;
  
  public final String multiAddressAllow;
  
  public final String parentActionKey;
  
  public BsiXAction_aliased() {
    this(/* alias */ null);
  }
  
  public BsiXAction_aliased(final String alias) {
    super(alias);
    // A null alias leaves every name bare; alias "a" gives "BsiXAction AS a" and
    // "a.actionTypeUid".
    String tableSuffix = alias != null ? " AS " + alias : "";
    String attributePrefix = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = "BsiXAction" + tableSuffix;
    actionTypeUid = attributePrefix + "actionTypeUid";
    hideReactions = attributePrefix + "hideReactions";
    highPriority = attributePrefix + "highPriority";
    multiAddressAllow = attributePrefix + "multiAddressAllow";
    parentActionKey = attributePrefix + "parentActionKey";
    
  }
  
  @Override
  public String toString() {
    return TABLE;
  }
  
  
}
