package ch.local.crm.server.persistence.orm;

/**
 * Property-name constants for BsiXUcComplaintCauseCauser. Each must equal the key the entity uses
 * for that property.
 */
public interface BsiXUcComplaintCauseCauser_ {

  String TABLE = "BsiXUcComplaintCauseCauser";
  /**
   * <td>complaintCauseUid Uid[] use compositeKey->complaintCauseUid instead!</td>
   */
  String complaintCauseUid = "complaintCauseUid";

  /**
   * <td>complaintCauserUid Uid[] use compositeKey->complaintCauserUid instead!</td>
   */
  String complaintCauserUid = "complaintCauserUid";

  /**
   * <td>compositeKey LcmUcComplaintCauseCauserKey[1:1]</td>
   */
  String compositeKey = "compositeKey";
}
