/*
 * Names the BsiXCaseStepHistory table and its properties as string constants; the entity uses them
 * as property-store keys, and find uses them in its query.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("all")
public interface BsiXCaseStepHistory_ {

	public static final String TABLE = "BsiXCaseStepHistory";

	public static final String caseStepKey = "caseStepKey";

	public static final String compositeKey = "compositeKey";

	public static final String evtChange = "evtChange";

	public static final String responsibleTeamUid = "responsibleTeamUid";

	public static final String responsibleUserKey = "responsibleUserKey";

	public static final String userKey = "userKey";
}
