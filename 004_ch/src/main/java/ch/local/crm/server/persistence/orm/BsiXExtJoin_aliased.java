/*
 * Gives every BsiXExtJoin_ name a form qualified by an optional table alias, for queries that
 * refer to the table under an alias. The constructor fills all fields once from two pieces: a
 * suffix " AS alias" for TABLE and a prefix "alias." for each column name. With alias "x", TABLE
 * is "BsiXExtJoin AS x" and key_key0 is "x.key.key0". The no-arg constructor passes null, which
 * leaves ALIAS null and every name identical to BsiXExtJoin_.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtJoin_aliased {

  /**
   * Public final fields assigned only in the constructor, so an instance never changes after
   * construction and callers read the names directly.
   */
  public final String ALIAS, TABLE, active, additionalName, areaUid, customerTypeUid, evtBirth, evtChanged, evtInactive, extCompanyKey, firstName, functionTypeUid, hidden, indicatorUid, interfaceUid, joinNo, kamUid, key, key_key0, key_typeId, languageUid, lastName, letterChannelUid, locked, mainAccountMgmtUserKey, name, position, regionUid, salutationUid, sector, segmentationUid, subRegionUid, title;

  public BsiXExtJoin_aliased() {
    this(null);
  }

  public BsiXExtJoin_aliased(String tableAlias) {
    // For a null alias both pieces are empty strings, so the concatenations below reproduce the
    // plain constants.
    String TABLE_ALIAS_SUFFIX = tableAlias != null ? " AS " + tableAlias : "";
    String COL_ALIAS_PREFIX = tableAlias != null ? tableAlias + "." : "";
    ALIAS = tableAlias;
    TABLE = BsiXExtJoin_.TABLE + TABLE_ALIAS_SUFFIX;
    active = COL_ALIAS_PREFIX + BsiXExtJoin_.active;
    additionalName = COL_ALIAS_PREFIX + BsiXExtJoin_.additionalName;
    areaUid = COL_ALIAS_PREFIX + BsiXExtJoin_.areaUid;
    customerTypeUid = COL_ALIAS_PREFIX + BsiXExtJoin_.customerTypeUid;
    evtBirth = COL_ALIAS_PREFIX + BsiXExtJoin_.evtBirth;
    evtChanged = COL_ALIAS_PREFIX + BsiXExtJoin_.evtChanged;
    evtInactive = COL_ALIAS_PREFIX + BsiXExtJoin_.evtInactive;
    extCompanyKey = COL_ALIAS_PREFIX + BsiXExtJoin_.extCompanyKey;
    firstName = COL_ALIAS_PREFIX + BsiXExtJoin_.firstName;
    functionTypeUid = COL_ALIAS_PREFIX + BsiXExtJoin_.functionTypeUid;
    hidden = COL_ALIAS_PREFIX + BsiXExtJoin_.hidden;
    indicatorUid = COL_ALIAS_PREFIX + BsiXExtJoin_.indicatorUid;
    interfaceUid = COL_ALIAS_PREFIX + BsiXExtJoin_.interfaceUid;
    joinNo = COL_ALIAS_PREFIX + BsiXExtJoin_.joinNo;
    kamUid = COL_ALIAS_PREFIX + BsiXExtJoin_.kamUid;
    key = COL_ALIAS_PREFIX + BsiXExtJoin_.key;
    key_key0 = COL_ALIAS_PREFIX + BsiXExtJoin_.key_key0;
    key_typeId = COL_ALIAS_PREFIX + BsiXExtJoin_.key_typeId;
    languageUid = COL_ALIAS_PREFIX + BsiXExtJoin_.languageUid;
    lastName = COL_ALIAS_PREFIX + BsiXExtJoin_.lastName;
    letterChannelUid = COL_ALIAS_PREFIX + BsiXExtJoin_.letterChannelUid;
    locked = COL_ALIAS_PREFIX + BsiXExtJoin_.locked;
    mainAccountMgmtUserKey = COL_ALIAS_PREFIX + BsiXExtJoin_.mainAccountMgmtUserKey;
    name = COL_ALIAS_PREFIX + BsiXExtJoin_.name;
    position = COL_ALIAS_PREFIX + BsiXExtJoin_.position;
    regionUid = COL_ALIAS_PREFIX + BsiXExtJoin_.regionUid;
    salutationUid = COL_ALIAS_PREFIX + BsiXExtJoin_.salutationUid;
    sector = COL_ALIAS_PREFIX + BsiXExtJoin_.sector;
    segmentationUid = COL_ALIAS_PREFIX + BsiXExtJoin_.segmentationUid;
    subRegionUid = COL_ALIAS_PREFIX + BsiXExtJoin_.subRegionUid;
    title = COL_ALIAS_PREFIX + BsiXExtJoin_.title;

  }

  /**
   * Returns the table clause, so inserting the object into SQL text yields "BsiXExtJoin" or
   * "BsiXExtJoin AS alias".
   */
  @Override
  public String toString() {
    return TABLE;
  }

}
