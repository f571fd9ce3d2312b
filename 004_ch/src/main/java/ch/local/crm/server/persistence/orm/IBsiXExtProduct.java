/*
 * Maps the BSI_X_EXT_PRODUCT table as a JPA entity described by an interface, with one row per
 * product. Each row carries a set of related product keys, a contract, a listing, coded Uid
 * attributes, prices, day-only dates and two composite join keys for customer and bill-to. Three
 * many-to-one joins lead to the contract, the listing and a referenced product. A one-to-many
 * collection walks the same self-reference backwards, gathering the products whose reference
 * number points at this row. The primary key comes from the shared BSI_SEQ sequence on insert.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table mapping with an integer DTYPE discriminator set to 2000. Most foreign-key and code
 * columns have their own index. XIF5 and XIF6 are function indexes on TRUNC of the start and end
 * dates, so they serve conditions written on the truncated day rather than on the raw column.
 * EVT_PRODUCT_END additionally has the plain index IDX156.
 */
@Table(name = "BSI_X_EXT_PRODUCT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTXPK", columnNames = {"PRODUCT_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX130", columnNames = {"INITIAL_PRODUCT_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX132", columnNames = {"PARENT_PRODUCT_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX134", columnNames = {"REFERENCE_PRODUCT_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX135", columnNames = {"LINKED_INITIAL_PRODUCT_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX136", columnNames = {"CONTRACT_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX138", columnNames = {"STATUS_UID"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX139", columnNames = {"TYPE_UID"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX140", columnNames = {"LISTING_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX147", columnNames = {"JOIN_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX149", columnNames = {"BILLTO_JOIN_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTXIF5", columnNames = {"TRUNC(EVT_PRODUCT_START)"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTXIF6", columnNames = {"TRUNC(EVT_PRODUCT_END)"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX154", columnNames = {"PRICE_NETTO"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX155", columnNames = {"PRICE_LIST"}),
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX156", columnNames = {"EVT_PRODUCT_END"})
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "CONTRACT_NR",
        toEntity = IBsiXExtContract.class,
        toColumn = "CONTRACT_NR",
        property = "joinContract"),
    @MetaManyToOne(fromColumn = "LISTING_NR",
        toEntity = IBsiXListing.class,
        toColumn = "LISTING_NR",
        property = "joinListing"),
    @MetaManyToOne(fromColumn = "REFERENCE_PRODUCT_NR",
        toEntity = IBsiXExtProduct.class,
        toColumn = "PRODUCT_NR",
        property = "joinReferencedProduct")
}, oneToMany = @MetaOneToMany(
    fromColumn = "PRODUCT_NR",
    toEntity = IBsiXExtProduct.class,
    toColumn = "REFERENCE_PRODUCT_NR",
    property = "referencedProducts"))
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXExtProduct extends IPersistenceEntity<LcmProductKey> {

  // Generated on insert by DomainKeySequenceGenerator from BSI_SEQ, starting at 1000000000 and
  // stepping by 1.
  @Id
  @Column(name = "PRODUCT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmProductKey getKey();

  public void setKey(LcmProductKey productKey);

  // Each related product is stored twice: as a non-null key column ending in NR and as a nullable
  // text number of up to 60 characters in the matching EXT_..._NO column. Setting one does not
  // touch the other. Initial, parent, reference and linked initial follow this same pair layout.
  @Column(name = "INITIAL_PRODUCT_NR", nullable = false)
  LcmProductKey getInitialProductKey();
  void setInitialProductKey(LcmProductKey initialNr);

  @Column(name = "EXT_INITIAL_PRODUCT_NO", length = 60)
  String getInitialProductNo();
  void setInitialProductNo(final String initialProductNo);
  
  @Column(name = "PARENT_PRODUCT_NR", nullable = false)
  LcmProductKey getParentProductKey();
  void setParentProductKey(LcmProductKey parentNr);

  @Column(name = "EXT_PARENT_PRODUCT_NO", length = 60)
  String getExtParentProductNo();
  void setExtParentProductNo(final String extParentProductNo);
  
  // REFERENCE_PRODUCT_NR drives joinReferencedProduct, which points from this row to its
  // referenced product. It also drives referencedProducts, which lists the rows whose
  // REFERENCE_PRODUCT_NR equals this PRODUCT_NR. IDX134 indexes it, which serves that reverse
  // lookup.
  @Column(name = "REFERENCE_PRODUCT_NR", nullable = false)
  LcmProductKey getReferenceProductKey();
  void setReferenceProductKey(LcmProductKey referenceNr);

  @Column(name = "EXT_REFERENCE_PRODUCT_NO", length = 60)
  String getReferenceProductNo();
  void setReferenceProductNo(final String referenceProductNo);
  
  @Column(name = "LINKED_INITIAL_PRODUCT_NR", nullable = false)
  LcmProductKey getLinkedInitialProductKey();
  void setLinkedInitialProductKey(LcmProductKey linkedInitialNr);

  @Column(name = "EXT_LINKED_INITIAL_PRODUCT_NO", length = 60)
  String getLinkedInitialProductNo();
  void setLinkedInitialProductNo(final String linkedInitialProductNo);
  
  // CONTRACT_NR backs joinContract to IBsiXExtContract and is indexed by IDX136.
  @Column(name = "CONTRACT_NR", nullable = false)
  ContractKey getContractKey();
  void setContractKey(ContractKey contractNr);

  // Nullable Integer, so an unset position reads back as null rather than 0; the same holds for
  // the position article.
  @Column(name = "CONTRACT_POSITION")
  Integer getContractPosition();
  void setContractPosition(Integer contractPosition);

  @Column(name = "POSITION_ARTICLE")
  Integer getPositionArticle();
  void setPositionArticle(Integer positionArticle);

  // Each Uid column has its own Hibernate type named Uid_ plus a number, which converts between
  // the stored value and a Uid. The same pattern repeats for status, type, periodicity, the
  // directory columns, sector, sector language, medium, placement and discount, all declared
  // non-null. Status and type are indexed by IDX138 and IDX139.
  @Type(type = "Uid_108576")
  @Column(name = "PRODUCT_PROPERTY_UID", nullable = false)
  Uid getPropertyUid();
  void setPropertyUid(Uid propertyUid);

  @Type(type = "Uid_108518")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();
  void setStatusUid(Uid statusUid);

  @Type(type = "Uid_108580")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();
  void setTypeUid(Uid typeUid);

  // LISTING_NR backs joinListing to IBsiXListing and is indexed by IDX140.
  @Column(name = "LISTING_NR", nullable = false)
  LcmListingKey getListingKey();
  void setListingKey(LcmListingKey listingNr);

  // Boolean wrapper over a one-digit numeric column declared non-null. LINKED, FREE and
  // REGULA_HEADING use the same layout.
  @Column(name = "CONFIRMED_ONLINE", nullable = false, precision = 1, scale = 0)
  Boolean isConfirmedOnline();
  void setConfirmedOnline(Boolean confirmedOnline);

  // PRICE_LIST and PRICE_NETTO each have an index (IDX155 and IDX154), while PRICE_WITH_VAT has
  // none. All three are BigDecimal, so amounts keep their exact decimal scale. The mapping does
  // not derive any of them from the others.
  @Column(name = "PRICE_LIST")
  BigDecimal getPriceList();
  void setPriceList(BigDecimal priceList);

  @Column(name = "PRICE_NETTO")
  BigDecimal getPriceExludingVat();
  void setPriceExludingVat(BigDecimal priceExludingVat);

  @Column(name = "PRICE_WITH_VAT")
  BigDecimal getPriceIncludingVat();
  void setPriceIncludingVat(BigDecimal priceIncludingVat);

  // TemporalType.DATE keeps only the calendar day, so any time of day on the Date is dropped when
  // saved. For example, 14:30 on a given day reads back as midnight of that day. EVT_EFFECTIVE,
  // EVT_LAST_MOD and EVT_LAST_PRINT_MATERIALS are mapped the same way.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_PRODUCT_START")
  Date getEvtStart();
  void setEvtStart(Date evtStart);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_PRODUCT_END")
  Date getEvtEnd();
  void setEvtEnd(Date evtEnd);

  @Column(name = "PRODUCT_DURATION")
  Integer getDuration();
  void setDuration(Integer duration);

  @Column(name = "NUMBER_DELIVERIES")
  Integer getNumberDeliveries();
  void setNumberDeliveries(Integer quantity);

  @Type(type = "Uid_108579")
  @Column(name = "PERIODICITY_UID", nullable = false)
  Uid getPeriodicityUid();
  void setPeriodicityUid(Uid periodicityUid);

  @Column(name = "MANUSCRIPT_NO", length = 60)
  String getManuscriptNo();
  void setManuscriptNo(String manuscriptNo);

  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false)
  Uid getDirectoryUid();
  void setDirectoryUid(Uid directoryUid);

  @Type(type = "Uid_108577")
  @Column(name = "DIRECTORY_LOCATION_UID", nullable = false)
  Uid getDirectoryLocationUid();

  @Type(type = "Uid_109700")
  @Column(name = "DIRECTORY_SECTION_UID", nullable = false)
  Uid getDirectorySectionUid();
  void setDirectorySectionUid(Uid directorySectionUid);

  @Type(type = "Uid_108574")
  @Column(name = "SECTOR_UID", nullable = false)
  Uid getSectorUid();
  void setSectorUid(Uid sectorUid);

  // The customer join key spans two columns through DynamicDomainRootKey: typeId is stored in
  // JOIN_TYPE_UID and key0 in JOIN_NR. Only JOIN_NR has an index (IDX147), so filters on the type
  // column alone do not use one.
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getCustomerJoinKey();

  public void setCustomerJoinKey(ILcmExtJoinKey key);
  
  // The bill-to key uses the same two-part layout on the BILLTO_ columns. It is typed as
  // IDomainRootKey rather than ILcmExtJoinKey, so setBilltoJoinKey accepts any domain root key.
  // BILLTO_JOIN_NR is indexed by IDX149.
  @Columns(columns = {
      @Column(name = "BILLTO_JOIN_TYPE_UID", nullable = false),
      @Column(name = "BILLTO_JOIN_NR", nullable = false)
})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getBilltoJoinKey();

  public void setBilltoJoinKey(IDomainRootKey key);

  @Column(name = "LINKED", nullable = false, precision = 1, scale = 0)
  Boolean isLinked();
  void setLinked(Boolean linked);

  // Nullable Long, stored exactly as set; nothing in this mapping computes it from other columns.
  @Column(name = "PRODUCT_HASH")
  Long getProductHash();
  void setProductHash(Long productHash);

  @Type(type = "Uid_71099")
  @Column(name = "SECTOR_LANGUAGE_UID", nullable = false)
  Uid getSectorLanguageUid();
  void setSectorLanguageUid(Uid sectorLanguageUID);

  @Column(name = "EXT_REFERENCE_EXTRA", length = 250)
  String getExtReferenceExtra();
  void setExtReferenceExtra(String extReferenceExtra);

  @Column(name = "EXT_REFERENCE_HINT", length = 250)
  String getExtReferenceHint();
  void setExtReferenceHint(String extReferenceHint);

  @Column(name = "EXT_REFERENCE_RUBRIC", length = 250)
  String getExtReferenceRubric();
  void setExtReferenceRubric(String extReferenceRubric);

  @Column(name = "EXT_REFERENCE_NAME", length = 250)
  String getExtReferenceName();
  void setExtReferenceName(String extReferenceName);

  @Column(name = "EXT_ORG_TITLE", length = 250)
  String getExtOrgTitle();
  void setExtOrgTitle(String extOrgTitle);

  @Column(name = "EXT_ORDINAL")
  Integer getExtOrdinal();
  void setExtOrdinal(Integer extOrdinal);

  @Column(name = "FREE", nullable = false, precision = 1, scale = 0)
  Boolean isFree();
  void setFree(Boolean free);

  @Column(name = "ADSTATUS_DSMP", length = 60)
  String getAdStatusDsmp();
  void setAdStatusDsmp(String adStatusDsmp);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_EFFECTIVE")
  Date getEvtEffective();
  void setEvtEffective(Date evtEffective);

  @Column(name = "QUANTITY")
  Integer getQuantity();
  void setQuantity(Integer quantity);

  @Column(name = "REGULA_HEADING", nullable = false, precision = 1, scale = 0)
  Boolean isRegulaHeading();
  void setRegulaHeading(Boolean regulaHeading);

  @Column(name = "BILLING_SYSTEM", length = 60)
  String getBillingSystem();
  void setBillingSystem(String billingSystem);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_LAST_MOD")
  Date getEvtLastMod();
  void setEvtLastMod(Date evtLastMod);

  // Free-text audit fields of up to 2000 characters each; the mapping does not fill them or the
  // last-modified date itself.
  @Column(name = "LAST_MOD_BY", length = 2000)
  String getLastModBy();
  void setLastModBy(String lastModBy);

  @Column(name = "CREATED_BY", length = 2000)
  String getCreatedBy();
  void setCreatedBy(String createdBy);

  @Column(name = "YEAR_OF_ISSUE", precision = 9)
  String getYearOfIssue();
  void setYearOfIssue(String jahrgang);

  @Type(type = "Uid_124194")
  @Column(name = "PRODUCT_MEDIUM_UID", nullable = false)
  Uid getProductMediumUid();
  void setProductMediumUid(Uid mediumUid);

  @Type(type = "Uid_124195")
  @Column(name = "PRODUCT_PAGE_PLACEMENT_UID", nullable = false)
  Uid getProductPlacementUid();
  void setProductPlacementUid(Uid placementUid);

  @Type(type = "Uid_128893")
  @Column(name = "DISCOUNT_UID", nullable = false)
  Uid getDiscountUid();
  void setDiscountUid(Uid discountUid);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_LAST_PRINT_MATERIALS")
  Date getEvtLastPrintMaterials();
  void setEvtLastPrintMaterials(Date evtLastPrintMaterials);

  @Column(name = "CATCHWORD", length = 250)
  String getCatchword();
  void setCatchword(String catchword);

}
