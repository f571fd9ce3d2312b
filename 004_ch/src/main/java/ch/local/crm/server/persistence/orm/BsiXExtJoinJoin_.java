/*
 * Property names of the BsiXExtJoinJoin entity as string constants, used as keys for
 * getPropertyImpl/setPropertyImpl and in QL queries; dotted names such as extJoinKey.typeId
 * address parts of the composite keys.
 */
package ch.local.crm.server.persistence.orm;

public interface BsiXExtJoinJoin_ {

  String TABLE = "BsiXExtJoinJoin";
  String extJoinDuplicateHash = "extJoinDuplicateHash";
  String extJoinHash = "extJoinHash";
  String extJoinKey = "extJoinKey";

  String extJoinKey_typeId = "extJoinKey.typeId";

  String extJoinKey_key0 = "extJoinKey.key0";

  String joinKey = "joinKey";

  String joinKey_extTypeId = "joinKey.extTypeId";

  String joinKey_joinNr = "joinKey.joinNr";

  String joinNo = "joinNo";

  String joinNr = "joinNr";

  String master = "master";

  String newMaster = "newMaster";

  String notes = "notes";

  String oldJoinNr = "oldJoinNr";

}
