/*
 * Constant names of the BsiXComplaintSolution entity, its properties and its joinComplaint join,
 * for use in unaliased query text.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXComplaintSolution_ {

  /*
   * TABLE NAME
   */
  String TABLE = "BsiXComplaintSolution";
  /*
   * PROPERTIES
   */
  String amount = "amount";
  String complaintKey = "complaintKey";
  String complaintSolutionUid = "complaintSolutionUid";
  String compositeKey = "compositeKey";
  String transactionDate = "transactionDate";
  /*
   * LAZY-LOADED JOINS
   */
  String joinComplaint = "joinComplaint";
}
