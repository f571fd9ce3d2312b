/*
 * Lists the webservice log's property names and its query table name as constants, for use in
 * query text instead of literal strings.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXWebserviceLog_ {

	String evtInDate = "evtInDate";
	String evtOutDate = "evtOutDate";
	String key = "key";
	String lengthIn = "lengthIn";
	String lengthOut = "lengthOut";
	String sambaCallNr = "sambaCallNr";
	String type = "type";
	String xmlIn = "xmlIn";
	String xmlOut = "xmlOut";

	String TABLE = "BsiXWebserviceLog";
}
