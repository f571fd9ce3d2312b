/*
 * Constant names of the BsiXComplaint entity, its properties and its joinCase and joinSolution
 * joins, for unaliased query text. Several of them match properties that BsiXComplaintSolution
 * also has, such as amount and complaintSolutionUid.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXComplaint_ {

  /*
   * TABLE NAME
   */
  String TABLE = "BsiXComplaint";
  /*
   * PROPERTIES
   */
  String amount = "amount";
  String causerUid = "causerUid";
  String company = "company";
  String complaintCategory = "complaintCategory";
  String complaintCauseUid = "complaintCauseUid";
  String complaintNo = "complaintNo";
  String complaintSolutionUid = "complaintSolutionUid";
  String contract = "contract";
  String createCaseKey = "createCaseKey";
  String description = "description";
  String dueDate = "dueDate";
  String evtFinished = "evtFinished";
  String extJoinKey = "extJoinKey";
  /**
   * These two constants are dotted paths to the key0 and typeId components of the compound
   * extJoinKey value, so each part can be addressed on its own.
   */
  String extJoinKey_key0 = "extJoinKey.key0";
  String extJoinKey_typeId = "extJoinKey.typeId";
  String invoice = "invoice";
  String issuedByNr = "issuedByNr";
  String issuedDateStart = "issuedDateStart";
  String key = "key";
  String person = "person";
  String product = "product";
  String productTypeUid = "productTypeUid";
  String responsibleTeamUid = "responsibleTeamUid";
  String responsibleUid = "responsibleUid";
  String responsibleUser = "responsibleUser";
  String solutionNotes = "solutionNotes";
  String statusUid = "statusUid";
  String subject = "subject";
  /*
   * LAZY-LOADED JOINS
   */
  String joinCase = "joinCase";
  String joinSolution = "joinSolution";
}
