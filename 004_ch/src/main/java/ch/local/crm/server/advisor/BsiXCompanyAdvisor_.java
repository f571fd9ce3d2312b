/*
 * Holds constants for the entity's table name and its spoc property; the entity uses them as its
 * property key and queries use them as names.
 */
package ch.local.crm.server.advisor;

import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor_;

public interface BsiXCompanyAdvisor_ extends BsiCompanyAdvisor_ {

  public static final String TABLE = "BsiXCompanyAdvisor";

  // Property
  public static final String spoc = "spoc";
}
