/*
 * Constants naming BsiXUcComplaintCause and its properties, including the joinUc association, as
 * strings for building queries.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXUcComplaintCause_ {

  String TABLE = "BsiXUcComplaintCause";
  /**
   * <td>complaintCategoryUid Uid[1:1]</td>
   */
  String complaintCategoryUid = "complaintCategoryUid";

  /**
   * <td>key Uid[1:1]</td>
   */
  String key = "key";

  /**
   * <td>joinUc BsiUc[1:1]</td>
   */
  String joinUc = "joinUc";
}
