/*
 * Names for BsiXImportData and its two added properties, used in query strings; the values equal
 * the property keys the entity uses.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportData_;

/**
 * Statically typed query helper class
 */
public interface BsiXImportData_ extends BsiImportData_
{
	public static final String TABLE = "BsiXImportData";
	public static final String additionalLine1 = "additionalLine1";
	public static final String streetNo = "streetNo";
}
