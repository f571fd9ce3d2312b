/*
 * Names the BsiXMasterSwitchHistory entity and its properties as string constants, each equal to
 * its own name. The entity stores its values under these same keys, and find filters on evtSwitch
 * and extJoinKey.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXMasterSwitchHistory_ {

  String TABLE = "BsiXMasterSwitchHistory";

  String compositeKey = "compositeKey";
  String evtSwitch = "evtSwitch";
  String extJoinKey = "extJoinKey";
  String isMaster = "isMaster";
  String loggingTypeUid = "loggingTypeUid";
  String newIsMaster = "newIsMaster";
  String newJoinNr = "newJoinNr";
  String newJoinTypeId = "newJoinTypeId";
  String notes = "notes";
  String oldJoinNr = "oldJoinNr";
  String oldJoinTypeId = "oldJoinTypeId";
  String oldMasterExtJoinNr = "oldMasterExtJoinNr";
  String userKey = "userKey";

}
