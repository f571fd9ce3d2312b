/*
 * Builds the entity name and every property path of the listing action history entity, optionally
 * qualified by a query alias, so the strings can be put straight into a query. All fields are
 * final and set once in the constructor. toString returns TABLE, so the object itself can be
 * concatenated into a from clause.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXNovisListingActionHistory_aliased {

  public final String ALIAS;
  public final String TABLE;

  public final String key;
  public final String actionKey;
  public final String actionKey_typeId;
  public final String actionKey_key0;
  public final String adBanUid;
  public final String connectionAddress;
  public final String evtAction;
  public final String listTypeUid;
  public final String listingKey;
  public final String userKey;
  public final String username;

  public BsiXNovisListingActionHistory_aliased() {
    this(null);
  }

  /**
   * Each field is the unqualified constant with an optional alias prefix in front. With prefix
   * "h", TABLE becomes "BsiXNovisListingActionHistory AS h", key becomes "h.key" and
   * actionKey_typeId becomes "h.actionKey.typeId". With null, every name stays unqualified, and
   * ALIAS is null.
   */
  public BsiXNovisListingActionHistory_aliased(String prefix) {
    String tablePostfix = prefix != null ? " AS " + prefix : "";
    String qualifiedFieldPrefix = prefix != null ? prefix + "." : "";

    ALIAS = prefix;
    TABLE = BsiXNovisListingActionHistory_.TABLE + tablePostfix;

    key = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.key;
    actionKey = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.actionKey;
    actionKey_typeId = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.actionKey_typeId;
    actionKey_key0 = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.actionKey_key0;
    adBanUid = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.adBanUid;
    connectionAddress = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.connectionAddress;
    evtAction = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.evtAction;
    listTypeUid = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.listTypeUid;
    listingKey = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.listingKey;
    userKey = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.userKey;
    username = qualifiedFieldPrefix + BsiXNovisListingActionHistory_.username;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
