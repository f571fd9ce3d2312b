/*
 * Holds the BsiXComplexHistory entity name and property names as query strings, each one qualified
 * by an alias passed to the constructor or left bare when that alias is null.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXComplexHistory_aliased {
  public final String ALIAS;
  public final String TABLE;
  /*
   * PROPERTIES
   */
  public final String changeTypeUid;
  public final String evtChange;
  public final String key;
  public final String newComplexNo;
  public final String newJoinKey;
  public final String newJoinKey_key0;
  public final String newJoinKey_typeId;
  public final String oldComplexNo;
  public final String oldJoinKey;
  public final String oldJoinKey_key0;
  public final String oldJoinKey_typeId;

  public BsiXComplexHistory_aliased() {
    // With a null alias, every field equals the matching BsiXComplexHistory_ constant.
    this(null);
  }

  public BsiXComplexHistory_aliased(String alias) {
  /*
   * TABLE NAME
   */
    String aliasStr = alias != null ? (" AS " + alias) : "";
    // With alias "h", TABLE becomes "BsiXComplexHistory AS h" and evtChange becomes "h.evtChange".
    // The alias is prepended once, before any dotted component path.
    String prefix = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXComplexHistory" + aliasStr;
    /*
     * PROPERTIES
     */
    changeTypeUid = prefix + "changeTypeUid";
    evtChange = prefix + "evtChange";
    key = prefix + "key";
    newComplexNo = prefix + "newComplexNo";
    newJoinKey = prefix + "newJoinKey";
    // The component paths keep their inner dot, so with alias "h" this field reads
    // "h.newJoinKey.key0".
    newJoinKey_key0 = prefix + "newJoinKey.key0";
    newJoinKey_typeId = prefix + "newJoinKey.typeId";
    oldComplexNo = prefix + "oldComplexNo";
    oldJoinKey = prefix + "oldJoinKey";
    oldJoinKey_key0 = prefix + "oldJoinKey.key0";
    oldJoinKey_typeId = prefix + "oldJoinKey.typeId";
  }

  @Override
  public String toString() {
    // Returns TABLE, so concatenating the object gives the table name with its alias clause.
    return TABLE;
  }
}
