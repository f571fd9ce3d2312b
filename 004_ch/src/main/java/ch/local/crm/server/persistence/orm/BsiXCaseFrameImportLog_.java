/*
 * Holds the entity name and property names of the CSV import log as constants for queries.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXCaseFrameImportLog_ {

  String TABLE = "BsiXCaseFrameImportLog";
  String communicationKey = "communicationKey";
  String entryNo = "entryNo";
  String evtCreate = "evtCreate";
  String key = "key";
  String messageLob = "messageLob";
  String name = "name";

}
