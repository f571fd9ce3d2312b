/*
 * Property name constants used as keys into the entity's property store and when building queries.
 * TABLE holds the entity name, not the database table name.
 */
package ch.local.crm.server.contract;

public interface BsiXContractChange_ {
  String TABLE = "BsiXContractChange";
  String changeUid = "changeUid";
  String changeUserKey = "changeUserKey";
  String completeFormdata = "completeFormdata";
  String evtChange = "evtChange";
  String formdataSer = "formdataSer";
  String itemKey = "itemKey";
  String key = "key";
  String versionId = "versionId";
  String joinChangePerson = "joinChangePerson";
  String joinChangeUser = "joinChangeUser";
  String joinItem = "joinItem";
}
