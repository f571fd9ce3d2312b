/*
 * Query constants for the modify entry entity: TABLE is the JPA entity name, and the others are
 * property slot names.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXNovisModifyEntry_ {

  String TABLE = "BsiXNovisModifyEntry";

  String key = "key";

  String customerNo = "customerNo";

  String entryNo = "entryNo";

  String evtCreate = "evtCreate";

  String type = "type";

  String url = "url";

  String username = "username";
}
