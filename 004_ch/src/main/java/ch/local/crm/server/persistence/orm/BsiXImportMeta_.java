/*
 * Names for BsiXImportMeta and its import date property, for building query strings; the value
 * matches the entity's property key.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportMeta_;

/**
 * Statically typed query helper class
 */
public interface BsiXImportMeta_ extends BsiImportMeta_
{
	public static final String TABLE = "BsiXImportMeta";
	public static final String importDate = "importDate";
}
