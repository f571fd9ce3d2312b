/*
 * String constants for the entity name of BsiXLeadChange and for each property and join name it
 * stores, to be used in query text instead of literals.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXLeadChange_ {

	String TABLE = "BsiXLeadChange";

	String changeUid = "changeUid";
	String changeUserKey = "changeUserKey";
	String completeFormdata = "completeFormdata";
	String evtChange = "evtChange";
	String formdataSer = "formdataSer";
	String itemKey = "itemKey";
	String key = "key";
	String responsibleUserKey = "responsibleUserKey";
	String statusUid = "statusUid";
	String versionId = "versionId";

	String joinChangePerson = "joinChangePerson";
	String joinChangeUser = "joinChangeUser";
	String joinItem = "joinItem";
}
