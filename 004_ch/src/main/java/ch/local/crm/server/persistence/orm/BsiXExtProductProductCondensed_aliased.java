/*
 * Qualifies the link entity's property paths with one alias; null leaves them plain.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtProductProductCondensed_aliased{

	private static final String NO_ALIAS = "";

	public BsiXExtProductProductCondensed_aliased() {
		this(null);
	}

	public BsiXExtProductProductCondensed_aliased(final String alias) {
		// Alias p gives TABLE the value BsiXExtProductProductCondensed AS p and gives paths such
		// as p.compositeKey and p.productKey. There are no dotted sub-paths for the parts of the
		// composite key.
		final String aliasSuffix = alias != null ? (" AS " + alias) : NO_ALIAS;
		final String aliasPrefix = alias != null ? (alias+".") : NO_ALIAS;
		ALIAS = alias;
		TABLE = "BsiXExtProductProductCondensed" + aliasSuffix;
		compositeKey = aliasPrefix + "compositeKey";
		productCondensedKey = aliasPrefix + "productCondensedKey";
		productKey = aliasPrefix + "productKey";
	}

	public final String ALIAS;

	public final String TABLE;

	public final String compositeKey;

	public final String productCondensedKey;

	public final String productKey;

	@Override
	public String toString(){
		return TABLE;
	}

}
