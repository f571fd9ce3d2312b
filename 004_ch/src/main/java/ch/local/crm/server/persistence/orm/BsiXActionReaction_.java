/*
 * Column-name constants for the BsiXActionReaction table, adding its mandatory attribute to the
 * inherited action-reaction names.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.marketing.action.BsiActionReaction_;

public interface BsiXActionReaction_ extends BsiActionReaction_ {
	
  String TABLE = "BsiXActionReaction";
  
  String mandatory = "mandatory";
  
  
}
