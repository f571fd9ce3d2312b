/*
 * Adds the two extra flag property names and the query table name to the core process name
 * constants.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.process.BsiUcProcess_;

public interface BsiXUcProcess_ extends BsiUcProcess_ {

	String companyOrPersonRequired = "companyOrPersonRequired";
	String companyRequired = "companyRequired";

	String TABLE = "BsiXUcProcess";
}
