/*
 * Holds the webservice log's table and property names, each qualified by an optional alias, so
 * query text can reference the log table under a chosen alias.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXWebserviceLog_aliased{

	public final String ALIAS;
	public final String TABLE;
	public final String evtInDate;
	public final String evtOutDate;
	public final String key;
	public final String lengthIn;
	public final String lengthOut;
	public final String sambaCallNr;
	public final String type;
	public final String xmlIn;
	public final String xmlOut;

	public BsiXWebserviceLog_aliased() {
		this(null);
	}

	public BsiXWebserviceLog_aliased(String alias) {
		String table = "BsiXWebserviceLog";
		// With alias "w", TABLE is "BsiXWebserviceLog AS w" and xmlIn is "w.xmlIn"; with a null
		// alias, there is no AS clause and no prefix.
		String tableAlias = table + (alias != null ? " AS " + alias : "");
		String attributeAlias = (alias != null ? alias + "." : "");

		ALIAS = alias;
		TABLE = tableAlias;
		evtInDate = attributeAlias + "evtInDate";
		evtOutDate = attributeAlias + "evtOutDate";
		key = attributeAlias + "key";
		lengthIn = attributeAlias + "lengthIn";
		lengthOut = attributeAlias + "lengthOut";
		sambaCallNr = attributeAlias + "sambaCallNr";
		type = attributeAlias + "type";
		xmlIn = attributeAlias + "xmlIn";
		xmlOut = attributeAlias + "xmlOut";
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
