/*
 * Extends the core aliased reaction names with the mandatory column, passing the same alias to the
 * parent so all names share one prefix.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.communication.BsiUcReaction_aliased;

public class BsiXUcReaction_aliased extends BsiUcReaction_aliased{

	public final String ALIAS;
	public final String TABLE;
	public final String mandatory;

	public BsiXUcReaction_aliased() {
		this(null);
	}

	public BsiXUcReaction_aliased(String alias) {
		super(alias);

		String table = "BsiXUcReaction";
		// With alias "r", TABLE becomes "BsiXUcReaction AS r" and mandatory becomes "r.mandatory".
		String tableAlias = table + (alias != null ? " AS " + alias : "");
		String attributeAlias = (alias != null ? alias + "." : "");

		ALIAS = alias;
		TABLE = tableAlias;
		mandatory = attributeAlias + "mandatory";
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
