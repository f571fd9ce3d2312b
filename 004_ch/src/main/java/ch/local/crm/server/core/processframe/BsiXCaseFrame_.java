/*
 * Holds the entity's table name and attribute name as string constants, extending the base
 * case-frame constants.
 */
package ch.local.crm.server.core.processframe;

import com.drasavo.crm.server.core.processframe.BsiCaseFrame_;

public interface BsiXCaseFrame_ extends BsiCaseFrame_ {

  public static final String TABLE = "BsiXCaseFrame";

  public static final String identifiedCompanyNr = "identifiedCompanyNr";
}
