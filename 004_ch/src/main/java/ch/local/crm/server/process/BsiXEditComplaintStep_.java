/*
 * String constants naming the properties that BsiXEditComplaintStep passes to its property store
 * calls. TABLE holds the entity name, not the SQL table name.
 */
package ch.local.crm.server.process;

public interface BsiXEditComplaintStep_ {

  /**
   * PROPERTY: newLcmComplaintStatusUid
   */
  String newLcmComplaintStatusUid = "newLcmComplaintStatusUid";

  /**
   * PROPERTY: key
   */
  String key = "key";

  /**
   * TABLE: BSI_X_EDIT_COMPLAINT_STEP
   */
  String TABLE = "BsiXEditComplaintStep";
}
