/*
 * Constant property names of BsiXComplexPublish for building queries without an alias. TABLE is
 * the entity name used in from clauses, and the dotted names address single components of the
 * composite keys.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXComplexPublish_ {
	String TABLE = "BsiXComplexPublish";
	/**
	*	COMPLEX_PUBLISH_NR
	*/
	String key = "key";
	/**
	*	EVT_PUBLISH
	*/
	String evtPublish = "evtPublish";
	/**
	*	EXT_JOIN_TYPE_UID
	*	EXT_JOIN_NR
	*/
	String extJoinKey = "extJoinKey";
	String extJoinKey_typeId = "extJoinKey.typeId";
	String extJoinKey_key0 = "extJoinKey.key0";
	/**
	*	JOB_RUN_NR
	*/
	String jobRunKey = "jobRunKey";
	/**
	*	EXT_JOIN_TYPE_UID
	*	JOIN_NR
	*/
	String joinKey = "joinKey";
	String joinKey_extTypeId = "joinKey.extTypeId";
	String joinKey_joinNr = "joinKey.joinNr";
	/**
	*	JOIN_NR
	*/
	String joinNr = "joinNr";
	/**
	*	IS_PROCESSED
	*/
	String processed = "processed";
}
