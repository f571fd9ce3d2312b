/*
 * Unaliased names for the extended template table and its three added properties, for building QL
 * queries; each string equals the property name the entity reads and writes.
 */
package ch.local.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.configuration.code.BsiUcTemplate_;

public interface BsiXUcTemplate_ extends BsiUcTemplate_ {

  public static final String TABLE = "BsiXUcTemplate";

  /**
   * Notification Template: to
   */
  public static final String emailAddress = "emailAddress";

  public static final String serviceTemplate = "serviceTemplate";

  public static final String templateName = "templateName";

}
