/*
 * Builds the same entity and property names as BsiXUcDirectoryLocation_, optionally qualified by a
 * query alias, all fixed at construction.
 */
package ch.local.crm.server.directory;

@SuppressWarnings("javadoc")
public class BsiXUcDirectoryLocation_aliased {
	public final String ALIAS;

	public BsiXUcDirectoryLocation_aliased() {
		this(null);
	}

	public BsiXUcDirectoryLocation_aliased(String alias) {
		// Alias "l" gives TABLE "BsiXUcDirectoryLocation AS l" and key "l.key"; a null alias
		// leaves every name unqualified.
		String tableAlias = (alias != null) ? (" AS " + alias) : "";
		String aliasDot = (alias != null) ? (alias + ".") : "";
		ALIAS = alias;
		TABLE = "BsiXUcDirectoryLocation" + tableAlias;
		directory1Uid = aliasDot + "directory1Uid";
		directory2Uid = aliasDot + "directory2Uid";
		key = aliasDot + "key";
		language1Uid = aliasDot + "language1Uid";
		language2Uid = aliasDot + "language2Uid";
		joinUc = aliasDot + "joinUc";
	}

	/**
	 * Returns TABLE so an instance can be concatenated straight into a FROM clause.
	 */
	@Override
	public String toString() {
		return TABLE;
	}

	public final String TABLE;

	public final String directory1Uid;

	public final String directory2Uid;

	public final String key;

	public final String language1Uid;

	public final String language2Uid;

	public final String joinUc;

}
