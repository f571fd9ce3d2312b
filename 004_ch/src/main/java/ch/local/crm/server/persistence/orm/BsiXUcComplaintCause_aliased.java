/*
 * Builds query-text names for the BsiXUcComplaintCause entity, each optionally qualified by an
 * alias, so callers can splice table and column references into query strings.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXUcComplaintCause_aliased{

	public final String ALIAS;
	public final String TABLE;
	public final String complaintCategoryUid;
	public final String key;
	public final String joinUc;

	public BsiXUcComplaintCause_aliased() {
		this(null);
	}

	public BsiXUcComplaintCause_aliased(String alias) {
		String table = "BsiXUcComplaintCause";
		// With alias "c", TABLE becomes "BsiXUcComplaintCause AS c" and key becomes "c.key"; with
		// a null alias, the names stay bare.
		String tableAlias = table + (alias != null ? " AS " + alias : "");
		String attributeAlias = (alias != null ? alias + "." : "");

		ALIAS = alias;
		TABLE = tableAlias;
		complaintCategoryUid = attributeAlias + "complaintCategoryUid";
		key = attributeAlias + "key";
		joinUc = attributeAlias + "joinUc";
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
