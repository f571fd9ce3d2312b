/*
 * Adds the names of the six import columns to the inherited property constants and gives the
 * subclass its own TABLE entity name.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportCompany_;

public interface BsiXImportCompany_ extends BsiImportCompany_ {
  String TABLE = "BsiXImportCompany";

  String additionalLine1 = "additionalLine1";

  String onrpNo = "onrpNo";

  String streetHouseNo = "streetHouseNo";

  String streetLanguage = "streetLanguage";

  String streetName = "streetName";

  String streetNo = "streetNo";

}
