/*
 * Builds alias-qualified names for queries on BsiXCaseStepHistory. With alias "h", TABLE is
 * "BsiXCaseStepHistory AS h" and caseStepKey is "h.caseStepKey". With a null alias, every name
 * equals its BsiXCaseStepHistory_ constant.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings({"all", "nls"})
public class BsiXCaseStepHistory_aliased {

	 public final String ALIAS;
	 public final String TABLE;

	 public final String caseStepKey;
	 public final String compositeKey;
	 public final String evtChange;
	 public final String responsibleTeamUid;
	 public final String responsibleUserKey;
	 public final String userKey;

	 public BsiXCaseStepHistory_aliased() {
		this(null);
	 }

	 public BsiXCaseStepHistory_aliased(String alias) {
		final String tableAlias = alias != null ? " AS " + alias : "";
		final String attributeAlias = alias != null ? alias + "." : "";
		ALIAS = alias;
		TABLE = "BsiXCaseStepHistory" + tableAlias ;

		caseStepKey = attributeAlias + "caseStepKey";
		compositeKey = attributeAlias + "compositeKey";
		evtChange = attributeAlias + "evtChange";
		responsibleTeamUid = attributeAlias + "responsibleTeamUid";
		responsibleUserKey = attributeAlias + "responsibleUserKey";
		userKey = attributeAlias + "userKey";
	 }

	 // Returns TABLE, so an instance can be concatenated straight into a from clause.
	 public String toString() {
		return TABLE;
	 }
}
