/*
 * Builds query fragments for BsiXLeadChange under an optional alias, with every property name from
 * BsiXLeadChange_ prefixed once in the constructor and held in final fields.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXLeadChange_aliased {

	public final String ALIAS;
	public final String TABLE;

	public final String changeUid;
	public final String changeUserKey;
	public final String completeFormdata;
	public final String evtChange;
	public final String formdataSer;
	public final String itemKey;
	public final String key;
	public final String responsibleUserKey;
	public final String statusUid;
	public final String versionId;
	public final String joinChangePerson;
	public final String joinChangeUser;
	public final String joinItem;

	public BsiXLeadChange_aliased() {
		this(null);
	}
	
	public BsiXLeadChange_aliased(String alias) {
		// With alias "c", TABLE becomes "BsiXLeadChange AS c" and changeUid becomes "c.changeUid";
		// with a null alias both prefixes are empty, giving "BsiXLeadChange" and "changeUid".
		String DOT_ALIAS = (alias != null ? " AS " + alias : "");
		String PROPERTY_PREFIX = (alias != null ? alias + "." : "");
		
		ALIAS = alias;
		TABLE = BsiXLeadChange_.TABLE + DOT_ALIAS;
		
		this.changeUid = PROPERTY_PREFIX + BsiXLeadChange_.changeUid;
		this.changeUserKey = PROPERTY_PREFIX + BsiXLeadChange_.changeUserKey;
		this.completeFormdata = PROPERTY_PREFIX + BsiXLeadChange_.completeFormdata;
		this.evtChange = PROPERTY_PREFIX + BsiXLeadChange_.evtChange;
		this.formdataSer = PROPERTY_PREFIX + BsiXLeadChange_.formdataSer;
		this.itemKey = PROPERTY_PREFIX + BsiXLeadChange_.itemKey;
		this.key = PROPERTY_PREFIX + BsiXLeadChange_.key;
		this.responsibleUserKey = PROPERTY_PREFIX + BsiXLeadChange_.responsibleUserKey;
		this.statusUid = PROPERTY_PREFIX + BsiXLeadChange_.statusUid;
		this.versionId = PROPERTY_PREFIX + BsiXLeadChange_.versionId;
		this.joinChangePerson = PROPERTY_PREFIX + BsiXLeadChange_.joinChangePerson;
		this.joinChangeUser = PROPERTY_PREFIX + BsiXLeadChange_.joinChangeUser;
		this.joinItem = PROPERTY_PREFIX + BsiXLeadChange_.joinItem;
	}

	@Override
	public String toString() {
		// Returns the table with its alias clause, so the object can be placed straight into a
		// from part of a query string.
		return TABLE;
	}
}
