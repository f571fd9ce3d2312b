/*
 * Builds, for one optional alias, the BsiXS2Street entity name and every property name in the form
 * a query string needs. With alias "s", TABLE becomes "BsiXS2Street AS s" and key becomes "s.key".
 * Without an alias, the names equal the BsiXS2Street_ constants. Because toString returns TABLE,
 * an instance can be concatenated directly where the entity name belongs.
 */
package ch.local.crm.server.interfaces.street;

public class BsiXS2Street_aliased {

  /**
   * Null when built with the no-argument constructor, otherwise the alias exactly as passed.
   */
  public final String ALIAS;

  public final String TABLE;

  public final String compositeKey;

  public final String interfacesLoadKey;

  public final String interfacesRowKey;

  public final String cityKey;

  public final String key;

  public final String languageUid;

  public final String offical;

  public final String onrp;

  public final String strId;

  public final String strLokTyp;

  public final String strbezCoff;

  public final String strbezSpc;

  public final String streetHash;

  public final String streetName;

  public final String streetNo;

  public final String streetTypeUid;

  /**
   * Delegates with a null alias, so no " AS" clause and no prefix are added.
   */
  public BsiXS2Street_aliased() {
    this(null);
  }

  public BsiXS2Street_aliased(String alias) {
    // Both fragments depend only on whether the alias is null. For example, "st" gives " AS st"
    // and "st.", while null gives empty fragments. All fields below are fixed here and cannot
    // change later.
    String TABLE_ALIAS_EXTENSION = (alias != null ? new StringBuilder(" AS ").append(alias).toString() : "");
    String TABLE_COLUMN_PREFIX = (alias != null ? new StringBuilder(alias).append(".").toString() : "");
    this.ALIAS = alias;
    this.TABLE = new StringBuilder("BsiXS2Street").append(TABLE_ALIAS_EXTENSION).toString();
    this.compositeKey = new StringBuilder(TABLE_COLUMN_PREFIX).append("compositeKey").toString();
    this.interfacesLoadKey = new StringBuilder(TABLE_COLUMN_PREFIX).append("interfacesLoadKey").toString();
    this.interfacesRowKey = new StringBuilder(TABLE_COLUMN_PREFIX).append("interfacesRowKey").toString();
    this.cityKey = new StringBuilder(TABLE_COLUMN_PREFIX).append("cityKey").toString();
    this.key = new StringBuilder(TABLE_COLUMN_PREFIX).append("key").toString();
    this.languageUid = new StringBuilder(TABLE_COLUMN_PREFIX).append("languageUid").toString();
    this.offical = new StringBuilder(TABLE_COLUMN_PREFIX).append("offical").toString();
    this.onrp = new StringBuilder(TABLE_COLUMN_PREFIX).append("onrp").toString();
    this.strId = new StringBuilder(TABLE_COLUMN_PREFIX).append("strId").toString();
    this.strLokTyp = new StringBuilder(TABLE_COLUMN_PREFIX).append("strLokTyp").toString();
    this.strbezCoff = new StringBuilder(TABLE_COLUMN_PREFIX).append("strbezCoff").toString();
    this.strbezSpc = new StringBuilder(TABLE_COLUMN_PREFIX).append("strbezSpc").toString();
    this.streetHash = new StringBuilder(TABLE_COLUMN_PREFIX).append("streetHash").toString();
    this.streetName = new StringBuilder(TABLE_COLUMN_PREFIX).append("streetName").toString();
    this.streetNo = new StringBuilder(TABLE_COLUMN_PREFIX).append("streetNo").toString();
    this.streetTypeUid = new StringBuilder(TABLE_COLUMN_PREFIX).append("streetTypeUid").toString();
  }

  /**
   * Returning TABLE lets the object stand in for the entity name, with its alias clause, inside
   * concatenated query text.
   */
  @Override
public String toString() {
    return TABLE;
  }
}
