/*
 * Adds the mandatory property name and the query table name to the core reaction name constants.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.communication.BsiUcReaction_;

public interface BsiXUcReaction_ extends BsiUcReaction_ {

	String mandatory = "mandatory";

	String TABLE = "BsiXUcReaction";
}
