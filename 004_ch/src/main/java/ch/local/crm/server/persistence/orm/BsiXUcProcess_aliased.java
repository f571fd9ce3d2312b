/*
 * Extends the core aliased process names with the two flag columns. The parent constructor
 * receives the same alias, so inherited names share one prefix.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.process.BsiUcProcess_aliased;

public class BsiXUcProcess_aliased extends BsiUcProcess_aliased{

	public final String ALIAS;
	public final String TABLE;
	public final String companyOrPersonRequired;
	public final String companyRequired;

	public BsiXUcProcess_aliased() {
		this(null);
	}

	public BsiXUcProcess_aliased(String alias) {
		super(alias);

		String table = "BsiXUcProcess";
		// With alias "p", TABLE is "BsiXUcProcess AS p"; with a null alias, it is the bare name.
		String tableAlias = table + (alias != null ? " AS " + alias : "");
		String attributeAlias = (alias != null ? alias + "." : "");

		ALIAS = alias;
		TABLE = tableAlias;
		companyOrPersonRequired = attributeAlias + "companyOrPersonRequired";
		companyRequired = attributeAlias + "companyRequired";
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
