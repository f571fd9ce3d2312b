/*
 * Constant property names of BsiXAccountStatement, including the dotted paths customerKey.typeId
 * and customerKey.key0 that reach the two columns of the customer key. TABLE is the entity name.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXAccountStatement_ {

  final String TABLE = "BsiXAccountStatement";
  final String key = "key";
  final String creatorUserKey = "creatorUserKey";
  final String customerBalance = "customerBalance";
  final String customerKey = "customerKey";
  final String customerKey_typeId = "customerKey.typeId";
  final String customerKey_key0 = "customerKey.key0";
  final String customerNo = "customerNo";
  final String evtEnd = "evtEnd";
  final String evtStart = "evtStart";
}
