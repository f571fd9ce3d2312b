/*
 * Holds the entity name and property names of BsiXComplaintChange as string constants for building
 * queries.
 */
package ch.local.crm.server.complaint;

public interface BsiXComplaintChange_ {
  /**
   * TABLE holds the entity class name, which differs from the database table name
   * BSI_X_COMPLAINT_CHANGE.
   */
  static final String TABLE = "BsiXComplaintChange";

  //columns
  static final String changeUid = "changeUid";
  static final String changeUserKey = "changeUserKey";
  static final String completeFormdata = "completeFormdata";
  static final String evtChange = "evtChange";
  static final String formdataSer = "formdataSer";
  static final String itemKey = "itemKey";
  static final String key = "key";
  static final String versionId = "versionId";

  //joins
  static final String joinChangePerson = "joinChangePerson";
  static final String joinChangeUser = "joinChangeUser";
  static final String joinItem = "joinItem";
}
