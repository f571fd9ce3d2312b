/*
 * Holds property-name constants for this entity, used when building queries by name.
 */
package ch.local.crm.server.email;

import com.drasavo.crm.server.core.emailimport.BsiUcEmailRuleOperation_;

public interface BsiXUcEmailRuleOperation_ extends BsiUcEmailRuleOperation_ {
  String TABLE = "BsiXUcEmailRuleOperation";

  String userKey = "userKey";
}
