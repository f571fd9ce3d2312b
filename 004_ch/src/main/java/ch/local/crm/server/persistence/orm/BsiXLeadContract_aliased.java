/*
 * Alias-aware name holder for BsiXLeadContract, prefixing each name from BsiXLeadContract_ once at
 * construction.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXLeadContract_aliased {

	public final String ALIAS;
	public final String TABLE;

	public final String compositeKey;
	public final String contractKey;
	public final String leadKey;
	public final String joinLead;

	public BsiXLeadContract_aliased() {
		this(null);
	}
	
	public BsiXLeadContract_aliased(String alias) {
		// Alias "lc" gives TABLE "BsiXLeadContract AS lc" and leadKey "lc.leadKey"; a null alias
		// leaves all names unprefixed.
		String DOT_ALIAS = (alias != null ? " AS " + alias : "");
		String PROPERTY_PREFIX = (alias != null ? alias + "." : "");
		
		ALIAS = alias;
		TABLE = BsiXLeadContract_.TABLE + DOT_ALIAS;
		
		this.compositeKey = PROPERTY_PREFIX + BsiXLeadContract_.compositeKey;
		this.contractKey = PROPERTY_PREFIX + BsiXLeadContract_.contractKey;
		this.leadKey = PROPERTY_PREFIX + BsiXLeadContract_.leadKey;
		this.joinLead = PROPERTY_PREFIX + BsiXLeadContract_.joinLead;
	}

	@Override
	public String toString() {
		return TABLE;
	}
}
