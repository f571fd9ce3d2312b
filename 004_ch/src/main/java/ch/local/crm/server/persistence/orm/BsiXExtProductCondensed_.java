/*
 * Names the condensed product's properties as string constants, with dotted paths for the two
 * parts of the customer join key.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtProductCondensed_{
	String key = "key";
	String claimable = "claimable";
	String content = "content";
	String customerJoinKey = "customerJoinKey";
	String customerJoinKey_key0 = "customerJoinKey.key0";
	String customerJoinKey_typeId = "customerJoinKey.typeId";
	String TABLE = "BsiXExtProductCondensed";
}
