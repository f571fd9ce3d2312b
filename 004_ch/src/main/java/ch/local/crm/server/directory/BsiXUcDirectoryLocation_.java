/*
 * String constants naming the entity and its properties for building query text; each value
 * matches a property name the entity stores.
 */
package ch.local.crm.server.directory;

public interface BsiXUcDirectoryLocation_ {

	static final String TABLE = "BsiXUcDirectoryLocation";

	static final String directory1Uid = "directory1Uid";

	static final String directory2Uid = "directory2Uid";

	static final String key = "key";

	static final String language1Uid = "language1Uid";

	static final String language2Uid = "language2Uid";

	static final String joinUc = "joinUc";

}
