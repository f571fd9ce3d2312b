/*
 * Alias-qualified forms of the BsiXExtJoinToken_ names: with alias "t", TABLE is "BsiXExtJoinToken
 * AS t" and versionId is "t.versionId". With a null alias the names stay plain and ALIAS is null.
 * toString returns TABLE so the object can be placed directly into a FROM clause.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXExtJoinToken_aliased {

  public final String ALIAS, TABLE, compositeKey, itemKey, tokenClean, tokenPhonetic, versionId;

  public BsiXExtJoinToken_aliased() {
    this(null);
  }

  public BsiXExtJoinToken_aliased(String tableAlias) {
    String TABLE_ALIAS_SUFFIX = tableAlias != null ? " AS " + tableAlias : "";
    String COL_ALIAS_PREFIX = tableAlias != null ? tableAlias + "." : "";
    ALIAS = tableAlias;
    TABLE = BsiXExtJoinToken_.TABLE + TABLE_ALIAS_SUFFIX;
    compositeKey = COL_ALIAS_PREFIX + BsiXExtJoinToken_.compositeKey;
    itemKey = COL_ALIAS_PREFIX + BsiXExtJoinToken_.itemKey;
    tokenClean = COL_ALIAS_PREFIX + BsiXExtJoinToken_.tokenClean;
    tokenPhonetic = COL_ALIAS_PREFIX + BsiXExtJoinToken_.tokenPhonetic;
    versionId = COL_ALIAS_PREFIX + BsiXExtJoinToken_.versionId;

  }

  @Override
  public String toString() {
    return TABLE;
  }

}
