/*
 * Property-name constants for the webservice queue entity; each value equals the string its
 * accessors pass to the property store, and TABLE is the entity name used in queries.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXWebserviceQueue_ {

  String TABLE = "BsiXWebserviceQueue";
  String evtInsertedIntoQueueDate = "evtInsertedIntoQueueDate";
  String evtSendDate = "evtSendDate";
  String formDataNew = "formDataNew";
  String formDataOld = "formDataOld";
  String joinNo = "joinNo";
  String key = "key";
  String sendCount = "sendCount";
  String statusUid = "statusUid";
  String webserviceTypeUid = "webserviceTypeUid";
}
