/*
 * Holds directory entity and property names, prefixed with an optional alias that is fixed at
 * construction.
 */
package ch.local.crm.server.directory;

@SuppressWarnings("javadoc")
public class BsiXUcDirectory_aliased {
	public final String ALIAS;

	public BsiXUcDirectory_aliased() {
		this(null);
	}

	public BsiXUcDirectory_aliased(String alias) {
		// Alias "d" yields TABLE "BsiXUcDirectory AS d" and joinUc "d.joinUc"; with null there is
		// no " AS " or dot prefix.
		String tableAlias = (alias != null) ? (" AS " + alias) : "";
		String aliasDot = (alias != null) ? (alias + ".") : "";
		ALIAS = alias;
		TABLE = "BsiXUcDirectory" + tableAlias;
		directoryNo = aliasDot + "directoryNo";
		key = aliasDot + "key";
		joinDirectoryEditions = aliasDot + "joinDirectoryEditions";
		joinUc = aliasDot + "joinUc";
	}

	@Override
	public String toString() {
		return TABLE;
	}

	public final String TABLE;

	public final String directoryNo;

	public final String key;

	public final String joinDirectoryEditions;

	public final String joinUc;

}
