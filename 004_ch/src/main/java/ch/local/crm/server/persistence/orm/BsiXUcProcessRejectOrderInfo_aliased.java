/*
 * Holds the reject-order-info table and property names, each prefixed with an optional alias, for
 * assembling query text; toString yields the table part.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXUcProcessRejectOrderInfo_aliased{

	public final String ALIAS;
	public final String TABLE;
	public final String attributeUid;
	public final String compositeKey;
	public final String mandatory;
	public final String processUid;

	public BsiXUcProcessRejectOrderInfo_aliased() {
		this(null);
	}

	public BsiXUcProcessRejectOrderInfo_aliased(String alias) {
		String table = "BsiXUcProcessRejectOrderInfo";
		// With alias "r", TABLE is "BsiXUcProcessRejectOrderInfo AS r" and mandatory is
		// "r.mandatory".
		String tableAlias = table + (alias != null ? " AS " + alias : "");
		String attributeAlias = (alias != null ? alias + "." : "");

		ALIAS = alias;
		TABLE = tableAlias;
		attributeUid = attributeAlias + "attributeUid";
		compositeKey = attributeAlias + "compositeKey";
		mandatory = attributeAlias + "mandatory";
		processUid = attributeAlias + "processUid";
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
