/*
 * Holds the property names that BsiXReceiptChange passes to getPropertyImpl and setPropertyImpl.
 * Each must equal the bean property its getter defines, and the join names mirror the private join
 * accessors.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXReceiptChange_ {
  String TABLE = "BsiXReceiptChange";
  
  String changeUid = "changeUid";
  String changeUserKey = "changeUserKey";
  String completeFormdata = "completeFormdata";
  String evtChange = "evtChange";
  String evtDue = "evtDue";
  String formdataSer = "formdataSer";
  String itemKey = "itemKey";
  String key = "key";
  String overdueBlockReceiptUid = "overdueBlockReceiptUid";
  String versionId = "versionId";
  // Join attributes
  String joinChangePerson = "joinChangePerson";
  String joinChangeUser = "joinChangeUser";
  String joinItem = "joinItem";
   
}
