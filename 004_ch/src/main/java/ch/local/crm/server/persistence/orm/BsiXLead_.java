/*
 * String constants for the entity name of BsiXLead and for each of its property names, followed by
 * its three join names, so query text can refer to them without string literals that could drift
 * from the entity.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXLead_ {

	String TABLE = "BsiXLead";

	String actionKey = "actionKey";
	String caseKey = "caseKey";
	String contactPersonKey = "contactPersonKey";
	String createdByUserKey = "createdByUserKey";
	String customerAddressKey = "customerAddressKey";
	String customerCompanyKey = "customerCompanyKey";
	String customerEmailAddressKey = "customerEmailAddressKey";
	String customerFaxAddressKey = "customerFaxAddressKey";
	String customerMobileAddressKey = "customerMobileAddressKey";
	String customerPhoneAddressKey = "customerPhoneAddressKey";
	String entryCommunicationKey = "entryCommunicationKey";
	String evtCreate = "evtCreate";
	String evtFollowUp = "evtFollowUp";
	String evtTarget = "evtTarget";
	String key = "key";
	String leadNo = "leadNo";
	String notes = "notes";
	String regionDirectorUserKey = "regionDirectorUserKey";
	String regionLeaderUserKey = "regionLeaderUserKey";
	String rejectionReasonUid = "rejectionReasonUid";
	String responsibleUserKey = "responsibleUserKey";
	String sourceUid = "sourceUid";
	String statusBeforeLostUid = "statusBeforeLostUid";
	String statusUid = "statusUid";

	/**
	 * Join names are kept apart from the columns above; they name association properties used to
	 * join actions, cases and contracts.
	 */
	String joinAction = "joinAction";
	String joinCase = "joinCase";
	String joinContract = "joinContract";
}
