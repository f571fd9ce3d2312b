/*
 * Holds the BsiXExtJoinJoin_ names qualified by an optional table alias, for queries that refer to
 * the table under an alias. The constructor computes every field once: with alias "j", TABLE
 * becomes "BsiXExtJoinJoin AS j" and joinNo becomes "j.joinNo". The no-arg constructor passes
 * null, which leaves ALIAS null and every name unchanged.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtJoinJoin_aliased {

  public final String ALIAS, TABLE, extJoinDuplicateHash, extJoinHash, extJoinKey, extJoinKey_key0, extJoinKey_typeId, joinKey, joinKey_extTypeId, joinKey_joinNr, joinNo, joinNr, master, newMaster, notes, oldJoinNr;

  public BsiXExtJoinJoin_aliased() {
    this(null);
  }

  public BsiXExtJoinJoin_aliased(String tableAlias) {
    // A null alias makes both the suffix and the prefix empty strings, so each field equals the
    // plain constant.
    String TABLE_ALIAS_SUFFIX = tableAlias != null ? " AS " + tableAlias : "";
    String COL_ALIAS_PREFIX = tableAlias != null ? tableAlias + "." : "";
    ALIAS = tableAlias;
    TABLE = BsiXExtJoinJoin_.TABLE + TABLE_ALIAS_SUFFIX;
    extJoinDuplicateHash = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.extJoinDuplicateHash;
    extJoinHash = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.extJoinHash;
    extJoinKey = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.extJoinKey;
    extJoinKey_key0 = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.extJoinKey_key0;
    extJoinKey_typeId = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.extJoinKey_typeId;
    joinKey = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.joinKey;
    joinKey_extTypeId = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.joinKey_extTypeId;
    joinKey_joinNr = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.joinKey_joinNr;
    joinNo = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.joinNo;
    joinNr = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.joinNr;
    master = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.master;
    newMaster = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.newMaster;
    notes = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.notes;
    oldJoinNr = COL_ALIAS_PREFIX + BsiXExtJoinJoin_.oldJoinNr;

  }

  /**
   * Returning TABLE lets the object be concatenated straight into a FROM clause.
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
