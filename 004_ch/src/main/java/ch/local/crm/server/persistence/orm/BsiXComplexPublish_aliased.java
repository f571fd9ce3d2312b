/*
 * Holds the same property names as BsiXComplexPublish_, each prefixed with a query alias chosen at
 * construction, so several aliases of the entity can appear in one query.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXComplexPublish_aliased{
	/**
	 * Keeps the alias exactly as given, or null when none was given.
	 */
	public final String ALIAS;
	public final String TABLE;
	/**
	*	COMPLEX_PUBLISH_NR
	*/
	public final String key;
	/**
	*	EVT_PUBLISH
	*/
	public final String evtPublish;
	/**
	*	EXT_JOIN_TYPE_UID
	*	EXT_JOIN_NR
	*/
	public final String extJoinKey;
	public final String extJoinKey_typeId;
	public final String extJoinKey_key0;
	/**
	*	JOB_RUN_NR
	*/
	public final String jobRunKey;
	/**
	*	EXT_JOIN_TYPE_UID
	*	JOIN_NR
	*/
	public final String joinKey;
	public final String joinKey_extTypeId;
	public final String joinKey_joinNr;
	/**
	*	JOIN_NR
	*/
	public final String joinNr;
	/**
	*	IS_PROCESSED
	*/
	public final String processed;
	public BsiXComplexPublish_aliased(){
		this(null);
	}
	/**
	 * With alias p, key becomes p.key and TABLE becomes BsiXComplexPublish AS p. With a null
	 * alias, which the no-argument constructor also passes, every field equals the matching
	 * unaliased constant.
	 */
	public BsiXComplexPublish_aliased(String alias){
		String aliasStr;
		String aliasStr2;
		aliasStr= (alias==null ? "" : alias + '.');
		aliasStr2= (alias==null ? "" : " AS " + alias);

		TABLE = "BsiXComplexPublish"+aliasStr2;
		this.key= aliasStr+"key";
		this.evtPublish= aliasStr+"evtPublish";
		this.extJoinKey= aliasStr+"extJoinKey";
		this.extJoinKey_typeId= aliasStr+"extJoinKey.typeId";
		this.extJoinKey_key0= aliasStr+"extJoinKey.key0";
		this.jobRunKey= aliasStr+"jobRunKey";
		this.joinKey= aliasStr+"joinKey";
		this.joinKey_extTypeId= aliasStr+"joinKey.extTypeId";
		this.joinKey_joinNr= aliasStr+"joinKey.joinNr";
		this.joinNr= aliasStr+"joinNr";
		this.processed= aliasStr+"processed";
		ALIAS=alias;
	}
	/**
	 * Returning TABLE lets an instance be concatenated straight into a from clause.
	 */
	@Override
	public String toString(){
		return TABLE;
	}
}
