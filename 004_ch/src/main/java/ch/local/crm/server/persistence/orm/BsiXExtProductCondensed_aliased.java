/*
 * Qualifies the condensed product's property paths with one alias, fixed at construction; a null
 * alias leaves them unqualified.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtProductCondensed_aliased{

	private static final String NO_ALIAS = "";

	public BsiXExtProductCondensed_aliased() {
		this(null);
	}

	public BsiXExtProductCondensed_aliased(final String alias) {
		// Alias c gives TABLE the value BsiXExtProductCondensed AS c and gives content the value
		// c.content. The customer join key parts become c.customerJoinKey.key0 and
		// c.customerJoinKey.typeId.
		final String aliasSuffix = alias != null ? (" AS " + alias) : NO_ALIAS;
		final String aliasPrefix = alias != null ? (alias+".") : NO_ALIAS;
		ALIAS = alias;
		TABLE = "BsiXExtProductCondensed" + aliasSuffix;
		key = aliasPrefix + "key";
		claimable = aliasPrefix + "claimable";
		content = aliasPrefix + "content";
		customerJoinKey = aliasPrefix + "customerJoinKey";
		customerJoinKey_key0 = aliasPrefix + "customerJoinKey.key0";
		customerJoinKey_typeId = aliasPrefix + "customerJoinKey.typeId";
	}

	public final String ALIAS;

	public final String TABLE;

	public final String key;

	public final String claimable;

	public final String content;

	public final String customerJoinKey;

	public final String customerJoinKey_key0;

	public final String customerJoinKey_typeId;

	@Override
	public String toString(){
		return TABLE;
	}

}
