/*
 * Unqualified attribute-name constants for the BsiXAction table, extending the inherited action
 * names with type, reaction-hiding, priority, multi-address and parent-key attributes.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.marketing.action.BsiAction_;

public interface BsiXAction_ extends BsiAction_ {
	
  String TABLE = "BsiXAction";
  
  String actionTypeUid = "actionTypeUid";
  
  String hideReactions = "hideReactions";
  
  String highPriority = "highPriority";
  
  String multiAddressAllow = "multiAddressAllow";
  
  String parentActionKey = "parentActionKey";
  
  
}
