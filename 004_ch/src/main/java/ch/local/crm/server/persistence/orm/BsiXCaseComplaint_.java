/*
 * Holds the entity name and property names of the case-complaint link as constants for building
 * queries.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCaseComplaint_ {

  String TABLE = "BsiXCaseComplaint";
  String caseKey = "caseKey";
  String complaintKey = "complaintKey";
  String compositeKey = "compositeKey";
  String joinCase = "joinCase";
  String joinComplaint = "joinComplaint";

}
