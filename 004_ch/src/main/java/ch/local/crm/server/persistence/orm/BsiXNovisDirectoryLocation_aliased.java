/*
 * Builds alias-qualified names for the directory-location entity: the constructor fixes one alias
 * and prefixes every property name with it, including the dotted item key paths, while TABLE, also
 * returned by toString, carries the matching AS clause.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisDirectoryLocation_aliased {
	public final java.lang.String ALIAS;
	public final java.lang.String TABLE;

	public final java.lang.String bookCirculation;
	public final java.lang.String bookName;
	public final java.lang.String bookNo;
	public final java.lang.String directoryLocationName;
	public final java.lang.String evtShipping;
	public final java.lang.String itemKey;
	public final java.lang.String itemKey_key0;
	public final java.lang.String itemKey_typeId;
	public final java.lang.String key;
	
	
	public BsiXNovisDirectoryLocation_aliased() {
		this((String)null);
	}
	
	public BsiXNovisDirectoryLocation_aliased(java.lang.String alias) {
		// With alias "d", itemKey_key0 becomes "d.itemKey.key0" and TABLE becomes
		// "BsiXNovisDirectoryLocation AS d"; a null alias, as the no-argument constructor passes,
		// leaves every name as in BsiXNovisDirectoryLocation_.
		java.lang.String aliasDec = alias != null ? " AS " + alias : "";
		java.lang.String alias_ = alias != null ? alias + "." : "";
		ALIAS = alias;
		TABLE = new StringBuilder().append("BsiXNovisDirectoryLocation").append(aliasDec).toString();

		bookCirculation = new StringBuilder().append(alias_).append("bookCirculation").toString();
		bookName = new StringBuilder().append(alias_).append("bookName").toString();
		bookNo = new StringBuilder().append(alias_).append("bookNo").toString();
		directoryLocationName = new StringBuilder().append(alias_).append("directoryLocationName").toString();
		evtShipping = new StringBuilder().append(alias_).append("evtShipping").toString();
		itemKey = new StringBuilder().append(alias_).append("itemKey").toString();
		itemKey_key0 = new StringBuilder().append(alias_).append("itemKey.key0").toString();
		itemKey_typeId = new StringBuilder().append(alias_).append("itemKey.typeId").toString();
		key = new StringBuilder().append(alias_).append("key").toString();
	}
	
	@Override
	public String toString() {
		return TABLE;
	}
}
