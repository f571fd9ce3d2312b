/*
 * Holds every BsiXLead name from BsiXLead_ with an optional alias applied, so query code can build
 * select, from and where parts for one or more aliased uses of the lead entity. All names are
 * computed once in the constructor and kept in public final fields, and toString gives the
 * from-clause text.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXLead_aliased {

	public final String ALIAS;
	public final String TABLE;

	public final String actionKey;
	public final String caseKey;
	public final String contactPersonKey;
	public final String createdByUserKey;
	public final String customerAddressKey;
	public final String customerCompanyKey;
	public final String customerEmailAddressKey;
	public final String customerFaxAddressKey;
	public final String customerMobileAddressKey;
	public final String customerPhoneAddressKey;
	public final String entryCommunicationKey;
	public final String evtCreate;
	public final String evtFollowUp;
	public final String evtTarget;
	public final String key;
	public final String leadNo;
	public final String notes;
	public final String regionDirectorUserKey;
	public final String regionLeaderUserKey;
	public final String rejectionReasonUid;
	public final String responsibleUserKey;
	public final String sourceUid;
	public final String statusBeforeLostUid;
	public final String statusUid;
	public final String joinAction;
	public final String joinCase;
	public final String joinContract;

	/**
	 * The no-alias form gives the plain entity name and bare property names, the same strings as
	 * the BsiXLead_ constants.
	 */
	public BsiXLead_aliased() {
		this(null);
	}
	
	public BsiXLead_aliased(String alias) {
		// The alias clause and the property prefix are both empty for a null alias; an empty
		// string alias is not null, so it would still yield " AS " and a leading dot.
		String DOT_ALIAS = (alias != null ? " AS " + alias : "");
		String PROPERTY_PREFIX = (alias != null ? alias + "." : "");
		
		// ALIAS keeps the raw argument and is null when no alias was given.
		ALIAS = alias;
		// Alias "l" gives "BsiXLead AS l", and without an alias just "BsiXLead".
		TABLE = BsiXLead_.TABLE + DOT_ALIAS;
		
		// Every property gets the same prefix, so alias "l" turns actionKey into "l.actionKey" and
		// statusUid into "l.statusUid".
		this.actionKey = PROPERTY_PREFIX + BsiXLead_.actionKey;
		this.caseKey = PROPERTY_PREFIX + BsiXLead_.caseKey;
		this.contactPersonKey = PROPERTY_PREFIX + BsiXLead_.contactPersonKey;
		this.createdByUserKey = PROPERTY_PREFIX + BsiXLead_.createdByUserKey;
		this.customerAddressKey = PROPERTY_PREFIX + BsiXLead_.customerAddressKey;
		this.customerCompanyKey = PROPERTY_PREFIX + BsiXLead_.customerCompanyKey;
		this.customerEmailAddressKey = PROPERTY_PREFIX + BsiXLead_.customerEmailAddressKey;
		this.customerFaxAddressKey = PROPERTY_PREFIX + BsiXLead_.customerFaxAddressKey;
		this.customerMobileAddressKey = PROPERTY_PREFIX + BsiXLead_.customerMobileAddressKey;
		this.customerPhoneAddressKey = PROPERTY_PREFIX + BsiXLead_.customerPhoneAddressKey;
		this.entryCommunicationKey = PROPERTY_PREFIX + BsiXLead_.entryCommunicationKey;
		this.evtCreate = PROPERTY_PREFIX + BsiXLead_.evtCreate;
		this.evtFollowUp = PROPERTY_PREFIX + BsiXLead_.evtFollowUp;
		this.evtTarget = PROPERTY_PREFIX + BsiXLead_.evtTarget;
		this.key = PROPERTY_PREFIX + BsiXLead_.key;
		this.leadNo = PROPERTY_PREFIX + BsiXLead_.leadNo;
		this.notes = PROPERTY_PREFIX + BsiXLead_.notes;
		this.regionDirectorUserKey = PROPERTY_PREFIX + BsiXLead_.regionDirectorUserKey;
		this.regionLeaderUserKey = PROPERTY_PREFIX + BsiXLead_.regionLeaderUserKey;
		this.rejectionReasonUid = PROPERTY_PREFIX + BsiXLead_.rejectionReasonUid;
		this.responsibleUserKey = PROPERTY_PREFIX + BsiXLead_.responsibleUserKey;
		this.sourceUid = PROPERTY_PREFIX + BsiXLead_.sourceUid;
		this.statusBeforeLostUid = PROPERTY_PREFIX + BsiXLead_.statusBeforeLostUid;
		this.statusUid = PROPERTY_PREFIX + BsiXLead_.statusUid;
		// Join names take the prefix too, so with alias "l" a join path reads "l.joinContract".
		this.joinAction = PROPERTY_PREFIX + BsiXLead_.joinAction;
		this.joinCase = PROPERTY_PREFIX + BsiXLead_.joinCase;
		this.joinContract = PROPERTY_PREFIX + BsiXLead_.joinContract;
	}

	@Override
	public String toString() {
		// Returns TABLE with its alias clause, which lets the object stand in the from part of a
		// concatenated query string.
		return TABLE;
	}
}
