/*
 * Constant names of the BsiXComplexHistory entity and its properties, including dotted paths to
 * the typeId and key0 components of both join keys.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXComplexHistory_ {

  /*
   * TABLE NAME
   */
  String TABLE = "BsiXComplexHistory";
  /*
   * PROPERTIES
   */
  String changeTypeUid = "changeTypeUid";
  String evtChange = "evtChange";
  String key = "key";
  String newComplexNo = "newComplexNo";
  String newJoinKey = "newJoinKey";
  String newJoinKey_key0 = "newJoinKey.key0";
  String newJoinKey_typeId = "newJoinKey.typeId";
  String oldComplexNo = "oldComplexNo";
  String oldJoinKey = "oldJoinKey";
  String oldJoinKey_key0 = "oldJoinKey.key0";
  String oldJoinKey_typeId = "oldJoinKey.typeId";
}
