/*
 * Alias-aware query names for BsiXImportMeta, built once in the constructor after the inherited
 * constructor has received the same alias; toString returns the table part.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.csvimport.BsiImportMeta_aliased;

public class BsiXImportMeta_aliased extends BsiImportMeta_aliased
{
	public final String ALIAS;
	public final String TABLE;
	public final String importDate;

	public BsiXImportMeta_aliased()
	{
		this(null);
	}

	public BsiXImportMeta_aliased(final String alias)
	{
		super(alias);
		// With alias "m" the table reads "BsiXImportMeta AS m" and the date property
		// "m.importDate"; with null, both stay unprefixed.
		final String TABLE_ALIAS_SEPARATION = alias !=null ? " AS "+alias : "";
		final String PROPERTY_ALIAS_PREFIX = alias !=null ? alias+"." : "";
		//object containing the alias name
		this.ALIAS = alias;
		//table
		this.TABLE = "BsiXImportMeta" + TABLE_ALIAS_SEPARATION;
		//attributes:
		this.importDate = PROPERTY_ALIAS_PREFIX + BsiXImportMeta_.importDate;
	}

	@Override
	public String toString()
	{
		return TABLE;
	}
}
