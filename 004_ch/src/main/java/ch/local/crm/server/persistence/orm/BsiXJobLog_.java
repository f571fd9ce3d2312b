/*
 * Extends the BsiJobLog_ name constants with this subtype's entity name.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.common.monitoring.BsiJobLog_;

public interface BsiXJobLog_ extends BsiJobLog_ {
  String TABLE = "BsiXJobLog";
}
