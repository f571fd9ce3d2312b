/*
 * Query names for BsiXImportPerson and its six added properties. Each value equals the key the
 * entity passes to its property store, so both sides must change together.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportPerson_;

/**
 * Statically typed query helper class
 */
public interface BsiXImportPerson_ extends BsiImportPerson_
{
	public static final String TABLE = "BsiXImportPerson";
	public static final String additionalLine1 = "additionalLine1";
	public static final String onrpNo = "onrpNo";
	public static final String streetHouseNo = "streetHouseNo";
	public static final String streetLanguage = "streetLanguage";
	public static final String streetName = "streetName";
	public static final String streetNo = "streetNo";
}
