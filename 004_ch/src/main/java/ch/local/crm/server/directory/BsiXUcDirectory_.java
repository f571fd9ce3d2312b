/*
 * String constants naming the directory entity, its properties and its two join properties, for
 * query text.
 */
package ch.local.crm.server.directory;

public interface BsiXUcDirectory_ {

	static final String TABLE = "BsiXUcDirectory";

	static final String directoryNo = "directoryNo";

	static final String key = "key";

	static final String joinDirectoryEditions = "joinDirectoryEditions";

	static final String joinUc = "joinUc";

}
