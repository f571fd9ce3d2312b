/*
 * Provides the BsiXListing entity name and all its property paths qualified by one optional alias,
 * so a query can name the table and its properties under a chosen alias. Every field is final and
 * set in the constructor from the same prefix, so one instance always refers to a single alias.
 * Separate instances with different aliases let one query address the table more than once.
 * toString returns the table clause, so concatenating the instance into query text inserts the
 * aliased table.
 */
package ch.local.crm.server.persistence.orm;

public class BsiXListing_aliased {
  public final String ALIAS;
  public final String TABLE;

  public final String active;
  public final String adBanTypeUid;
  public final String aliasBusinessareaProfession;
  public final String aliasFirstname;
  public final String aliasLastname;
  public final String aliasMiddlename;
  public final String changedByNr;
  public final String connectionActive;
  public final String connectionTypeUid;
  public final String evtActiveChanged;
  public final String evtChanged;
  public final String evtConnectionChanged;
  public final String evtExpectedActivation;
  public final String joinKey;
  public final String joinKey_key0;
  public final String joinKey_typeId;
  public final String key;
  public final String languageUid;
  public final String listTypeUid;
  public final String listingAddress;
  public final String listingTypeUid;
  public final String serviceTypeUid;
  public final String tarif;
  public final String telcoUid;
  public final String textAfterFirstname;
  public final String textAfterLastname;
  public final String textAfterMaidenname;
  public final String textAfterProfession;
  public final String textBeforeConnection;
  public final String titleUid;
  public final String joinExtListing;
  public final String joinProducts;

  /**
   * Delegates with a null alias, which gives names identical to the BsiXListing_ constants.
   */
  public BsiXListing_aliased() {
    this(null);
  }

  /**
   * Both the table suffix and the property prefix come from the single alias argument. For
   * example, new BsiXListing_aliased("a") gives TABLE "BsiXListing AS a" and key "a.key". A null
   * alias adds neither suffix nor prefix.
   */
  public BsiXListing_aliased(String alias) {
    String aliasTableNameSuffix = alias != null ? (" AS " + alias) : "";
    String aliasPropertyNamePrefix = alias != null ? (alias + ".") : "";
    ALIAS = alias;
    TABLE = "BsiXListing" + aliasTableNameSuffix;

    this.active = aliasPropertyNamePrefix + "active";
    this.adBanTypeUid = aliasPropertyNamePrefix + "adBanTypeUid";
    this.aliasBusinessareaProfession = aliasPropertyNamePrefix + "aliasBusinessareaProfession";
    this.aliasFirstname = aliasPropertyNamePrefix + "aliasFirstname";
    this.aliasLastname = aliasPropertyNamePrefix + "aliasLastname";
    this.aliasMiddlename = aliasPropertyNamePrefix + "aliasMiddlename";
    this.changedByNr = aliasPropertyNamePrefix + "changedByNr";
    this.connectionActive = aliasPropertyNamePrefix + "connectionActive";
    this.connectionTypeUid = aliasPropertyNamePrefix + "connectionTypeUid";
    this.evtActiveChanged = aliasPropertyNamePrefix + "evtActiveChanged";
    this.evtChanged = aliasPropertyNamePrefix + "evtChanged";
    this.evtConnectionChanged = aliasPropertyNamePrefix + "evtConnectionChanged";
    this.evtExpectedActivation = aliasPropertyNamePrefix + "evtExpectedActivation";
    this.joinKey = aliasPropertyNamePrefix + "joinKey";
    // The nested join-key paths keep their inner dot after the prefix, so alias "l" yields
    // "l.joinKey.key0" and "l.joinKey.typeId".
    this.joinKey_key0 = aliasPropertyNamePrefix + "joinKey.key0";
    this.joinKey_typeId = aliasPropertyNamePrefix + "joinKey.typeId";
    this.key = aliasPropertyNamePrefix + "key";
    this.languageUid = aliasPropertyNamePrefix + "languageUid";
    this.listTypeUid = aliasPropertyNamePrefix + "listTypeUid";
    this.listingAddress = aliasPropertyNamePrefix + "listingAddress";
    this.listingTypeUid = aliasPropertyNamePrefix + "listingTypeUid";
    this.serviceTypeUid = aliasPropertyNamePrefix + "serviceTypeUid";
    this.tarif = aliasPropertyNamePrefix + "tarif";
    this.telcoUid = aliasPropertyNamePrefix + "telcoUid";
    this.textAfterFirstname = aliasPropertyNamePrefix + "textAfterFirstname";
    this.textAfterLastname = aliasPropertyNamePrefix + "textAfterLastname";
    this.textAfterMaidenname = aliasPropertyNamePrefix + "textAfterMaidenname";
    this.textAfterProfession = aliasPropertyNamePrefix + "textAfterProfession";
    this.textBeforeConnection = aliasPropertyNamePrefix + "textBeforeConnection";
    this.titleUid = aliasPropertyNamePrefix + "titleUid";
    this.joinExtListing = aliasPropertyNamePrefix + "joinExtListing";
    this.joinProducts = aliasPropertyNamePrefix + "joinProducts";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
