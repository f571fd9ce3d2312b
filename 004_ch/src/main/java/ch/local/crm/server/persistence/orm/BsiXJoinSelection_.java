/*
 * Holds the BsiXJoinSelection entity name and its five property names as string constants.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXJoinSelection_ {

  String TABLE = "BsiXJoinSelection";

  String compositeKey = "compositeKey";

  String evtCreated = "evtCreated";

  String interfaceUid = "interfaceUid";

  String joinNo = "joinNo";

  String selectionKey = "selectionKey";
}
