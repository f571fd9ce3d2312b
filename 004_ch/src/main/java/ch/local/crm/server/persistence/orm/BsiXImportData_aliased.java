/*
 * Alias-aware query names for BsiXImportData. The constructor passes the alias to the inherited
 * constructor, then builds the table string and both property names from it, and toString returns
 * the table string.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportData_aliased;

public class BsiXImportData_aliased extends BsiImportData_aliased
{
	public final String ALIAS;
	public final String TABLE;
	public final String additionalLine1;
	public final String streetNo;

	public BsiXImportData_aliased()
	{
		this(null);
	}

	public BsiXImportData_aliased(final String alias)
	{
		super(alias);
		// A null alias, as from the no-argument constructor, leaves "BsiXImportData" bare; alias
		// "d" gives "BsiXImportData AS d" and "d.streetNo".
		final String TABLE_ALIAS_SEPARATION = alias !=null ? " AS "+alias : "";
		final String PROPERTY_ALIAS_PREFIX = alias !=null ? alias+"." : "";
		//object containing the alias name
		this.ALIAS = alias;
		//table
		this.TABLE = "BsiXImportData" + TABLE_ALIAS_SEPARATION;
		//attributes:
		this.additionalLine1 = PROPERTY_ALIAS_PREFIX + BsiXImportData_.additionalLine1;
		this.streetNo = PROPERTY_ALIAS_PREFIX + BsiXImportData_.streetNo;
	}

	@Override
	public String toString()
	{
		return TABLE;
	}
}
