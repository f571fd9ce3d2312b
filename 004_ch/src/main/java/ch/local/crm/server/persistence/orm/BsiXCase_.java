/*
 * Names the extra BsiXCase properties and its table as string constants, on top of those inherited
 * from BsiCase_. BsiXCase_aliased mirrors each one with an alias prefix, so a property added here
 * needs a matching field there to keep the two in step.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCase_ extends com.drasavo.crm.server.core.process.pcase.BsiCase_ {
	
	public static final String TABLE = "BsiXCase";

	public static final String closeUserKey = "closeUserKey";
	public static final String companyKey = "companyKey";
	public static final String deletable = "deletable";

	public static final String evtRejected = "evtRejected";

	public static final String rejectByUserKey = "rejectByUserKey";
	public static final String rejectToTeamRoleUid = "rejectToTeamRoleUid";
	public static final String rejectToTeamUid = "rejectToTeamUid";
	public static final String rejectToTypeUid = "rejectToTypeUid";
	public static final String rejectToUserKey = "rejectToUserKey";
	public static final String rejected = "rejected";
	public static final String remindReasonUid = "remindReasonUid";

}
