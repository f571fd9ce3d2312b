/*
 * Builds the table and property strings for queries against BsiXImportCompany under an optional
 * alias. The constructor first hands the same alias to the inherited constructor, then derives
 * every field from it, so all names read from one instance share one prefix. toString yields the
 * table part for a from clause.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportCompany_aliased;

public class BsiXImportCompany_aliased extends BsiImportCompany_aliased
{
	public final String ALIAS;
	public final String TABLE;
	public final String additionalLine1;
	public final String onrpNo;
	public final String streetHouseNo;
	public final String streetLanguage;
	public final String streetName;
	public final String streetNo;

	public BsiXImportCompany_aliased()
	{
		this(null);
	}

	public BsiXImportCompany_aliased(final String alias)
	{
		super(alias);
		// Only a null alias leaves the table name bare; alias "c" gives "BsiXImportCompany AS c".
		final String TABLE_ALIAS_SEPARATION = alias !=null ? " AS "+alias : "";
		final String PROPERTY_ALIAS_PREFIX = alias !=null ? alias+"." : "";
		//object containing the alias name
		this.ALIAS = alias;
		//table
		this.TABLE = "BsiXImportCompany" + TABLE_ALIAS_SEPARATION;
		//attributes:
		this.additionalLine1 = PROPERTY_ALIAS_PREFIX + BsiXImportCompany_.additionalLine1;
		// Each property name gets the alias and a dot in front, so with alias "c" these read "c."
		// followed by the name from BsiXImportCompany_.
		this.onrpNo = PROPERTY_ALIAS_PREFIX + BsiXImportCompany_.onrpNo;
		this.streetHouseNo = PROPERTY_ALIAS_PREFIX + BsiXImportCompany_.streetHouseNo;
		this.streetLanguage = PROPERTY_ALIAS_PREFIX + BsiXImportCompany_.streetLanguage;
		this.streetName = PROPERTY_ALIAS_PREFIX + BsiXImportCompany_.streetName;
		this.streetNo = PROPERTY_ALIAS_PREFIX + BsiXImportCompany_.streetNo;
	}

	@Override
	public String toString()
	{
		return TABLE;
	}
}
