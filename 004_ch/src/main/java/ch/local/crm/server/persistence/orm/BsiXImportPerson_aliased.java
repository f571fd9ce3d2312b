/*
 * Alias-aware query names for BsiXImportPerson. The constructor passes the alias to the inherited
 * constructor, then derives the table string and all six property names from it, and toString
 * returns the table string for a from clause.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportPerson_aliased;

public class BsiXImportPerson_aliased extends BsiImportPerson_aliased
{
	public final String ALIAS;
	public final String TABLE;
	public final String additionalLine1;
	public final String onrpNo;
	public final String streetHouseNo;
	public final String streetLanguage;
	public final String streetName;
	public final String streetNo;

	public BsiXImportPerson_aliased()
	{
		this(null);
	}

	public BsiXImportPerson_aliased(final String alias)
	{
		super(alias);
		// Only null suppresses the alias; alias "p" yields "BsiXImportPerson AS p".
		final String TABLE_ALIAS_SEPARATION = alias !=null ? " AS "+alias : "";
		final String PROPERTY_ALIAS_PREFIX = alias !=null ? alias+"." : "";
		//object containing the alias name
		this.ALIAS = alias;
		//table
		this.TABLE = "BsiXImportPerson" + TABLE_ALIAS_SEPARATION;
		//attributes:
		this.additionalLine1 = PROPERTY_ALIAS_PREFIX + BsiXImportPerson_.additionalLine1;
		// With alias "p" this is "p.onrpNo"; without an alias it is the bare "onrpNo".
		this.onrpNo = PROPERTY_ALIAS_PREFIX + BsiXImportPerson_.onrpNo;
		this.streetHouseNo = PROPERTY_ALIAS_PREFIX + BsiXImportPerson_.streetHouseNo;
		this.streetLanguage = PROPERTY_ALIAS_PREFIX + BsiXImportPerson_.streetLanguage;
		this.streetName = PROPERTY_ALIAS_PREFIX + BsiXImportPerson_.streetName;
		this.streetNo = PROPERTY_ALIAS_PREFIX + BsiXImportPerson_.streetNo;
	}

	@Override
	public String toString()
	{
		return TABLE;
	}
}
