/*
 * Builds alias-qualified names for BsiXCase. It passes the alias to the BsiCase_aliased
 * constructor for the inherited names and prefixes the extra BsiXCase_ names itself. With alias
 * "c", TABLE is "BsiXCase AS c" and companyKey is "c.companyKey"; with a null alias the names
 * equal the BsiXCase_ constants.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXCase_aliased extends com.drasavo.crm.server.core.process.pcase.BsiCase_aliased {

	public final String ALIAS;
	public final String TABLE;

	public final String closeUserKey;
	public final String companyKey;
	public final String deletable;

	public final String evtRejected;

	public final String rejectByUserKey;
	public final String rejectToTeamRoleUid;
	public final String rejectToTeamUid;
	public final String rejectToTypeUid;
	public final String rejectToUserKey;
	public final String rejected;
	public final String remindReasonUid;

	public BsiXCase_aliased() {
		this(null);
	}

	public BsiXCase_aliased(String alias) {
		// Java requires this call first, so the inherited names are set before the extra ones
		// below.
		super(alias);
		final String tableAlias = alias != null ? " AS " + alias : "";
		final String attributeAlias = alias != null ? alias + "." : "";
		this.ALIAS = alias;
		this.TABLE = "BsiXCase" + tableAlias;

		this.closeUserKey = attributeAlias + "closeUserKey";
		this.companyKey = attributeAlias + "companyKey";
		this.deletable = attributeAlias + "deletable";

		this.evtRejected = attributeAlias + "evtRejected";

		this.rejectByUserKey = attributeAlias + "rejectByUserKey";
		this.rejectToTeamRoleUid = attributeAlias + "rejectToTeamRoleUid";
		this.rejectToTeamUid = attributeAlias + "rejectToTeamUid";
		this.rejectToTypeUid = attributeAlias + "rejectToTypeUid";
		this.rejectToUserKey = attributeAlias + "rejectToUserKey";
		this.rejected = attributeAlias + "rejected";
		this.remindReasonUid = attributeAlias + "remindReasonUid";

	}

	/**
	 * Returns this class's own TABLE field, built from "BsiXCase" plus the alias, rather than
	 * anything set by the superclass.
	 */
	public String toString() {
		return this.TABLE;
	}
}
