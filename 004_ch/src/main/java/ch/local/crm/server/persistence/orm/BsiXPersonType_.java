/*
 * Constant names for BsiXPersonType's entity and properties, for use in query text.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXPersonType_ {
  String TABLE = "BsiXPersonType";
  String compositeKey = "compositeKey";
  String personKey = "personKey";
  String typeUid = "typeUid";
  String joinPerson = "joinPerson";
}
