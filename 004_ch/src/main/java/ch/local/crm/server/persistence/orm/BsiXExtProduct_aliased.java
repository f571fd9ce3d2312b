/*
 * Holds the name of every BsiXExtProduct property as a string, optionally qualified by a query
 * alias, for building query text. The alias-taking constructor works out a prefix and a suffix
 * once. It puts the prefix in front of every property path and adds the suffix to TABLE. toString
 * returns TABLE, so an instance can be concatenated directly into query text as the aliased entity
 * name. All fields are final and set only in the constructor, so one instance can be reused
 * wherever the same alias applies.
 */
package ch.local.crm.server.persistence.orm;

@SuppressWarnings("all")
public class BsiXExtProduct_aliased {

  /**
   * The alias given to the constructor, or null when the names are left unqualified.
   */
  public final String ALIAS;

  /**
   * Entity name, followed by " AS " and the alias when one is given; this is also the value
   * toString returns.
   */
  public final String TABLE;

  public final String adStatusDsmp;

  public final String billingSystem;

  public final String billtoJoinKey;

  /**
   * The _key0 and _typeId fields address parts of the composite billtoJoinKey, so their paths are
   * dotted: alias "p" gives "p.billtoJoinKey.key0".
   */
  public final String billtoJoinKey_key0;

  public final String billtoJoinKey_typeId;

  public final String catchword;

  public final String confirmedOnline;

  public final String contractKey;

  public final String contractPosition;

  public final String createdBy;

  public final String customerJoinKey;

  /**
   * Same dotted-path scheme as billtoJoinKey_key0, applied to the composite customerJoinKey.
   */
  public final String customerJoinKey_key0;

  public final String customerJoinKey_typeId;

  public final String directoryLocationUid;

  public final String directorySectionUid;

  public final String directoryUid;

  public final String discountUid;

  public final String duration;

  public final String evtEffective;

  public final String evtEnd;

  public final String evtLastMod;

  public final String evtLastPrintMaterials;

  public final String evtStart;

  public final String extOrdinal;

  public final String extOrgTitle;

  public final String extParentProductNo;

  public final String extReferenceExtra;

  public final String extReferenceHint;

  public final String extReferenceName;

  public final String extReferenceRubric;

  public final String free;

  public final String initialProductKey;

  public final String initialProductNo;

  public final String key;

  public final String lastModBy;

  public final String linked;

  public final String linkedInitialProductKey;

  public final String linkedInitialProductNo;

  public final String listingKey;

  public final String manuscriptNo;

  public final String numberDeliveries;

  public final String parentProductKey;

  public final String periodicityUid;

  public final String positionArticle;

  public final String priceExludingVat;

  public final String priceIncludingVat;

  public final String priceList;

  public final String productHash;

  public final String productMediumUid;

  public final String productPlacementUid;

  public final String propertyUid;

  public final String quantity;

  public final String referenceProductKey;

  public final String referenceProductNo;

  public final String regulaHeading;

  public final String sectorLanguageUid;

  public final String sectorUid;

  public final String statusUid;

  public final String typeUid;

  public final String yearOfIssue;

  /**
   * The join-property paths below follow the same prefix rule as the column paths above.
   */
  public final String joinContract;

  public final String joinListing;

  public final String joinReferencedProduct;

  /**
   * Unlike the other fields, this path does not repeat the field name: it resolves to
   * "referencedProducts", with the prefix when an alias is given.
   */
  public final String joinReferencedProducts;

  /**
   * Without an alias, TABLE is plain "BsiXExtProduct" and each path is the bare property name.
   */
  public BsiXExtProduct_aliased() {
    this(null);
  }

  /**
   * Example: alias "p" yields TABLE "BsiXExtProduct AS p", key "p.key" and customerJoinKey_typeId
   * "p.customerJoinKey.typeId".
   */
  public BsiXExtProduct_aliased(String alias) {
    // The suffix and prefix are computed once because every assignment below reuses them; a null
    // alias makes both empty strings.
    String suffix = alias != null ? (" AS " + alias) : "";
    String prefix = alias != null ? (alias + ".") : "";
    this.ALIAS = alias;
    this.TABLE = "BsiXExtProduct" + suffix;
    this.adStatusDsmp = prefix + "adStatusDsmp";
    this.billingSystem = prefix + "billingSystem";
    this.billtoJoinKey = prefix + "billtoJoinKey";
    this.billtoJoinKey_key0 = prefix + "billtoJoinKey.key0";
    this.billtoJoinKey_typeId = prefix + "billtoJoinKey.typeId";
    this.catchword = prefix + "catchword";
    this.confirmedOnline = prefix + "confirmedOnline";
    this.contractKey = prefix + "contractKey";
    this.contractPosition = prefix + "contractPosition";
    this.createdBy = prefix + "createdBy";
    this.customerJoinKey = prefix + "customerJoinKey";
    this.customerJoinKey_key0 = prefix + "customerJoinKey.key0";
    this.customerJoinKey_typeId = prefix + "customerJoinKey.typeId";
    this.directoryLocationUid = prefix + "directoryLocationUid";
    this.directorySectionUid = prefix + "directorySectionUid";
    this.directoryUid = prefix + "directoryUid";
    this.discountUid = prefix + "discountUid";
    this.duration = prefix + "duration";
    this.evtEffective = prefix + "evtEffective";
    this.evtEnd = prefix + "evtEnd";
    this.evtLastMod = prefix + "evtLastMod";
    this.evtLastPrintMaterials = prefix + "evtLastPrintMaterials";
    this.evtStart = prefix + "evtStart";
    this.extOrdinal = prefix + "extOrdinal";
    this.extOrgTitle = prefix + "extOrgTitle";
    this.extParentProductNo = prefix + "extParentProductNo";
    this.extReferenceExtra = prefix + "extReferenceExtra";
    this.extReferenceHint = prefix + "extReferenceHint";
    this.extReferenceName = prefix + "extReferenceName";
    this.extReferenceRubric = prefix + "extReferenceRubric";
    this.free = prefix + "free";
    this.initialProductKey = prefix + "initialProductKey";
    this.initialProductNo = prefix + "initialProductNo";
    this.key = prefix + "key";
    this.lastModBy = prefix + "lastModBy";
    this.linked = prefix + "linked";
    this.linkedInitialProductKey = prefix + "linkedInitialProductKey";
    this.linkedInitialProductNo = prefix + "linkedInitialProductNo";
    this.listingKey = prefix + "listingKey";
    this.manuscriptNo = prefix + "manuscriptNo";
    this.numberDeliveries = prefix + "numberDeliveries";
    this.parentProductKey = prefix + "parentProductKey";
    this.periodicityUid = prefix + "periodicityUid";
    this.positionArticle = prefix + "positionArticle";
    this.priceExludingVat = prefix + "priceExludingVat";
    this.priceIncludingVat = prefix + "priceIncludingVat";
    this.priceList = prefix + "priceList";
    this.productHash = prefix + "productHash";
    this.productMediumUid = prefix + "productMediumUid";
    this.productPlacementUid = prefix + "productPlacementUid";
    this.propertyUid = prefix + "propertyUid";
    this.quantity = prefix + "quantity";
    this.referenceProductKey = prefix + "referenceProductKey";
    this.referenceProductNo = prefix + "referenceProductNo";
    this.regulaHeading = prefix + "regulaHeading";
    this.sectorLanguageUid = prefix + "sectorLanguageUid";
    this.sectorUid = prefix + "sectorUid";
    this.statusUid = prefix + "statusUid";
    this.typeUid = prefix + "typeUid";
    this.yearOfIssue = prefix + "yearOfIssue";
    this.joinContract = prefix + "joinContract";
    this.joinListing = prefix + "joinListing";
    this.joinReferencedProduct = prefix + "joinReferencedProduct";
    // The field is named joinReferencedProducts, but the path it stores is "referencedProducts".
    this.joinReferencedProducts = prefix + "referencedProducts";
  }

  /**
   * Returning TABLE lets the instance stand in for the aliased entity name when concatenated into
   * a query string.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
