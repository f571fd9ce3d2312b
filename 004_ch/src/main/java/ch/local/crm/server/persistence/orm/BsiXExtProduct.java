/*
 * Maps one row of table BSI_X_EXT_PRODUCT to a Hibernate/JPA entity whose columns are each read
 * and written through a getter and setter pair. Because @Id sits on a getter, the provider uses
 * property access: it calls the setters when loading a row and the getters when saving one. Each
 * pair keeps its value in the base class under a string property name via setPropertyImpl and
 * getPropertyImpl. Related contract, listing and product rows are reached in two ways: public
 * transient methods look them up by the stored key through JPA.get, while private join accessors
 * declare the same links only in the mapping and hold no value.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.listing.LcmListingKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance puts every subclass in this table, told apart by the integer DTYPE
 * column; rows of this exact class carry 2000 there. The index list covers the key, the product,
 * contract, listing and join number columns, status, type and prices. Two of its entries index
 * TRUNC of the start and end dates, so date-only comparisons on truncated values can use an index;
 * IDX156 covers the raw end column as well.
 */
@Table(name = "BSI_X_EXT_PRODUCT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = { //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTXPK", columnNames = {"PRODUCT_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX130", columnNames = {"INITIAL_PRODUCT_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX132", columnNames = {"PARENT_PRODUCT_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX134", columnNames = {"REFERENCE_PRODUCT_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX135", columnNames = {"LINKED_INITIAL_PRODUCT_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX136", columnNames = {"CONTRACT_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX138", columnNames = {"STATUS_UID"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX139", columnNames = {"TYPE_UID"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX140", columnNames = {"LISTING_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX147", columnNames = {"JOIN_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX149", columnNames = {"BILLTO_JOIN_NR"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTXIF5", columnNames = {"TRUNC(EVT_PRODUCT_START)"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTXIF6", columnNames = {"TRUNC(EVT_PRODUCT_END)"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX154", columnNames = {"PRICE_NETTO"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX155", columnNames = {"PRICE_LIST"}), //
    @DatabaseIndex(name = "BSI_X_EXT_PRODUCTIDX156", columnNames = {"EVT_PRODUCT_END"}) //
})
@Entity
public class BsiXExtProduct extends AbstractPersistenceEntityWithSingleKey<LcmProductKey> implements IBsiXExtProduct {

  // Fixed at 1, so the serialized form's version does not change when properties are added or
  // removed here.
  private static final long serialVersionUID = 1L;

  // The key is generated on persist from the sequence BSI_SEQ through the named generator class. A
  // sequence created from these parameters starts at 1000000000 and steps by 1, so consecutive
  // inserts get 1000000000, 1000000001, and so on. The column is NOT NULL and is the table's
  // primary key (index XPK).
  @Override
  @Id
  @Column(name = "PRODUCT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
                    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
                    parameters = {@Parameter(name = "sequence_name",
                                             value = "BSI_SEQ"),
                                  @Parameter(name = "initial_value",
                                             value = "1000000000"),
                                  @Parameter(name = "increment_size",
                                             value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmProductKey getKey() {
    // Every getter casts whatever the base class holds under its name. The name "key" must match
    // the one used in setKey, or the setter would write one slot while the getter reads another.
    return (LcmProductKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmProductKey key) {
    setPropertyImpl("key", key);
  }

  // The length sets the column width only; the setter does no length check, so a longer string
  // reaches the database unchanged.
  @Override
  @Column(name = "ADSTATUS_DSMP", length = 60)
  public String getAdStatusDsmp() {
    return (String) getPropertyImpl("adStatusDsmp");
  }

  @Override
  public void setAdStatusDsmp(String adStatusDsmp) {
    setPropertyImpl("adStatusDsmp", adStatusDsmp);
  }

  @Override
  @Column(name = "BILLING_SYSTEM", length = 60)
  public String getBillingSystem() {
    return (String) getPropertyImpl("billingSystem");
  }

  @Override
  public void setBillingSystem(String billingSystem) {
    setPropertyImpl("billingSystem", billingSystem);
  }

  // One key is spread over two NOT NULL columns through the custom DynamicDomainRootKey type,
  // which fills the key's typeId and key0 properties. Only BILLTO_JOIN_NR is indexed (IDX149), so
  // lookups by the type column alone get no index from this list.
  @Override
  @Columns(columns = {@Column(name = "BILLTO_JOIN_TYPE_UID", nullable = false),
                      @Column(name = "BILLTO_JOIN_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId",
                                "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getBilltoJoinKey() {
    // Returned as the general IDomainRootKey; getCustomerJoinKey uses the same type mapping but
    // narrows its result to ILcmExtJoinKey.
    return (IDomainRootKey) getPropertyImpl("billtoJoinKey");
  }

  @Override
  public void setBilltoJoinKey(IDomainRootKey billtoJoinKey) {
    setPropertyImpl("billtoJoinKey", billtoJoinKey);
  }

  @Override
  @Column(name = "CATCHWORD", length = 250)
  public String getCatchword() {
    return (String) getPropertyImpl("catchword");
  }

  @Override
  public void setCatchword(String catchword) {
    setPropertyImpl("catchword", catchword);
  }

  // The column is a one-digit NOT NULL number. Nothing here sets a default, so a new instance
  // returns null until the setter is called, and the mapping does not allow null in this column.
  // The same holds for isFree, isLinked and isRegulaHeading.
  @Override
  @Column(name = "CONFIRMED_ONLINE", nullable = false, precision = 1, scale = 0)
  public Boolean isConfirmedOnline() {
    return (Boolean) getPropertyImpl("confirmedOnline");
  }

  @Override
  public void setConfirmedOnline(Boolean confirmedOnline) {
    setPropertyImpl("confirmedOnline", confirmedOnline);
  }

  // CONTRACT_NR is also mapped by getJoinContract, but only read-only there. This property is
  // therefore the one mapping that inserts and updates the column, and getBsiContract looks up its
  // contract from it.
  @Override
  @Column(name = "CONTRACT_NR", nullable = false)
  public ContractKey getContractKey() {
    return (ContractKey) getPropertyImpl("contractKey");
  }

  @Override
  public void setContractKey(ContractKey contractKey) {
    setPropertyImpl("contractKey", contractKey);
  }

  @Override
  @Column(name = "CONTRACT_POSITION")
  public Integer getContractPosition() {
    return (Integer) getPropertyImpl("contractPosition");
  }

  @Override
  public void setContractPosition(Integer contractPosition) {
    setPropertyImpl("contractPosition", contractPosition);
  }

  @Override
  @Column(name = "CREATED_BY", length = 2000)
  public String getCreatedBy() {
    return (String) getPropertyImpl("createdBy");
  }

  @Override
  public void setCreatedBy(String createdBy) {
    setPropertyImpl("createdBy", createdBy);
  }

  // Same two-column layout as the bill-to key, but on JOIN_TYPE_UID and JOIN_NR; IDX147 covers
  // only the number column.
  @Override
  @Columns(columns = {@Column(name = "JOIN_TYPE_UID", nullable = false),
                      @Column(name = "JOIN_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId",
                                "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getCustomerJoinKey() {
    return (ILcmExtJoinKey) getPropertyImpl("customerJoinKey");
  }

  @Override
  public void setCustomerJoinKey(ILcmExtJoinKey customerJoinKey) {
    setPropertyImpl("customerJoinKey", customerJoinKey);
  }

  // Each Uid column names its own Hibernate type, which converts the stored value to a Uid. When
  // moving or copying a column mapping, the type name has to stay with its column.
  @Override
  @Type(type = "Uid_108577")
  @Column(name = "DIRECTORY_LOCATION_UID", nullable = false)
  public Uid getDirectoryLocationUid() {
    return (Uid) getPropertyImpl("directoryLocationUid");
  }

  public void setDirectoryLocationUid(Uid directoryLocationUid) {
    setPropertyImpl("directoryLocationUid", directoryLocationUid);
  }

  @Override
  @Type(type = "Uid_109700")
  @Column(name = "DIRECTORY_SECTION_UID", nullable = false)
  public Uid getDirectorySectionUid() {
    return (Uid) getPropertyImpl("directorySectionUid");
  }

  @Override
  public void setDirectorySectionUid(Uid directorySectionUid) {
    setPropertyImpl("directorySectionUid", directorySectionUid);
  }

  @Override
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false)
  public Uid getDirectoryUid() {
    return (Uid) getPropertyImpl("directoryUid");
  }

  @Override
  public void setDirectoryUid(Uid directoryUid) {
    setPropertyImpl("directoryUid", directoryUid);
  }

  @Override
  @Type(type = "Uid_128893")
  @Column(name = "DISCOUNT_UID", nullable = false)
  public Uid getDiscountUid() {
    return (Uid) getPropertyImpl("discountUid");
  }

  @Override
  public void setDiscountUid(Uid discountUid) {
    setPropertyImpl("discountUid", discountUid);
  }

  // The property name differs from the column PRODUCT_DURATION. Queries written in the entity
  // query language use "duration", while native SQL uses the column name.
  @Override
  @Column(name = "PRODUCT_DURATION")
  public Integer getDuration() {
    return (Integer) getPropertyImpl("duration");
  }

  @Override
  public void setDuration(Integer duration) {
    setPropertyImpl("duration", duration);
  }

  // TemporalType.DATE keeps only the calendar day. A Date set to 14:30 on some day reads back at
  // midnight of that day after a reload. This applies to all five date properties.
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_EFFECTIVE")
  public Date getEvtEffective() {
    return (Date) getPropertyImpl("evtEffective");
  }

  @Override
  public void setEvtEffective(Date evtEffective) {
    setPropertyImpl("evtEffective", evtEffective);
  }

  // Maps EVT_PRODUCT_END, which has both a plain index (IDX156) and a TRUNC index (XIF6), so
  // comparisons on either form can use an index.
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_PRODUCT_END")
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_LAST_MOD")
  public Date getEvtLastMod() {
    return (Date) getPropertyImpl("evtLastMod");
  }

  @Override
  public void setEvtLastMod(Date evtLastMod) {
    setPropertyImpl("evtLastMod", evtLastMod);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_LAST_PRINT_MATERIALS")
  public Date getEvtLastPrintMaterials() {
    return (Date) getPropertyImpl("evtLastPrintMaterials");
  }

  @Override
  public void setEvtLastPrintMaterials(Date evtLastPrintMaterials) {
    setPropertyImpl("evtLastPrintMaterials", evtLastPrintMaterials);
  }

  // Maps EVT_PRODUCT_START, which is indexed only in its TRUNC form (XIF5).
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_PRODUCT_START")
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  @Override
  @Column(name = "EXT_ORDINAL")
  public Integer getExtOrdinal() {
    return (Integer) getPropertyImpl("extOrdinal");
  }

  @Override
  public void setExtOrdinal(Integer extOrdinal) {
    setPropertyImpl("extOrdinal", extOrdinal);
  }

  @Override
  @Column(name = "EXT_ORG_TITLE", length = 250)
  public String getExtOrgTitle() {
    return (String) getPropertyImpl("extOrgTitle");
  }

  @Override
  public void setExtOrgTitle(String extOrgTitle) {
    setPropertyImpl("extOrgTitle", extOrgTitle);
  }

  @Override
  @Column(name = "EXT_PARENT_PRODUCT_NO", length = 60)
  public String getExtParentProductNo() {
    return (String) getPropertyImpl("extParentProductNo");
  }

  @Override
  public void setExtParentProductNo(String extParentProductNo) {
    setPropertyImpl("extParentProductNo", extParentProductNo);
  }

  @Override
  @Column(name = "EXT_REFERENCE_EXTRA", length = 250)
  public String getExtReferenceExtra() {
    return (String) getPropertyImpl("extReferenceExtra");
  }

  @Override
  public void setExtReferenceExtra(String extReferenceExtra) {
    setPropertyImpl("extReferenceExtra", extReferenceExtra);
  }

  @Override
  @Column(name = "EXT_REFERENCE_HINT", length = 250)
  public String getExtReferenceHint() {
    return (String) getPropertyImpl("extReferenceHint");
  }

  @Override
  public void setExtReferenceHint(String extReferenceHint) {
    setPropertyImpl("extReferenceHint", extReferenceHint);
  }

  @Override
  @Column(name = "EXT_REFERENCE_NAME", length = 250)
  public String getExtReferenceName() {
    return (String) getPropertyImpl("extReferenceName");
  }

  @Override
  public void setExtReferenceName(String extReferenceName) {
    setPropertyImpl("extReferenceName", extReferenceName);
  }

  @Override
  @Column(name = "EXT_REFERENCE_RUBRIC", length = 250)
  public String getExtReferenceRubric() {
    return (String) getPropertyImpl("extReferenceRubric");
  }

  @Override
  public void setExtReferenceRubric(String extReferenceRubric) {
    setPropertyImpl("extReferenceRubric", extReferenceRubric);
  }

  @Override
  @Column(name = "FREE", nullable = false, precision = 1, scale = 0)
  public Boolean isFree() {
    return (Boolean) getPropertyImpl("free");
  }

  @Override
  public void setFree(Boolean free) {
    setPropertyImpl("free", free);
  }

  // NOT NULL and indexed (IDX130). The string initialProductNo below lives in its own column, and
  // nothing in this class keeps the two in step.
  @Override
  @Column(name = "INITIAL_PRODUCT_NR", nullable = false)
  public LcmProductKey getInitialProductKey() {
    return (LcmProductKey) getPropertyImpl("initialProductKey");
  }

  @Override
  public void setInitialProductKey(LcmProductKey initialProductKey) {
    setPropertyImpl("initialProductKey", initialProductKey);
  }

  @Override
  @Column(name = "EXT_INITIAL_PRODUCT_NO", length = 60)
  public String getInitialProductNo() {
    return (String) getPropertyImpl("initialProductNo");
  }

  @Override
  public void setInitialProductNo(String initialProductNo) {
    setPropertyImpl("initialProductNo", initialProductNo);
  }

  @Override
  @Column(name = "LAST_MOD_BY", length = 2000)
  public String getLastModBy() {
    return (String) getPropertyImpl("lastModBy");
  }

  @Override
  public void setLastModBy(String lastModBy) {
    setPropertyImpl("lastModBy", lastModBy);
  }

  // Same pattern as the initial product: a NOT NULL key column indexed by IDX135, plus an
  // independent string number column.
  @Override
  @Column(name = "LINKED_INITIAL_PRODUCT_NR", nullable = false)
  public LcmProductKey getLinkedInitialProductKey() {
    return (LcmProductKey) getPropertyImpl("linkedInitialProductKey");
  }

  @Override
  public void setLinkedInitialProductKey(LcmProductKey linkedInitialProductKey) {
    setPropertyImpl("linkedInitialProductKey", linkedInitialProductKey);
  }

  @Override
  @Column(name = "EXT_LINKED_INITIAL_PRODUCT_NO", length = 60)
  public String getLinkedInitialProductNo() {
    return (String) getPropertyImpl("linkedInitialProductNo");
  }

  @Override
  public void setLinkedInitialProductNo(String linkedInitialProductNo) {
    setPropertyImpl("linkedInitialProductNo", linkedInitialProductNo);
  }

  @Override
  @Column(name = "LINKED", nullable = false, precision = 1, scale = 0)
  public Boolean isLinked() {
    return (Boolean) getPropertyImpl("linked");
  }

  @Override
  public void setLinked(Boolean linked) {
    setPropertyImpl("linked", linked);
  }

  @Override
  @Column(name = "LISTING_NR", nullable = false)
  public LcmListingKey getListingKey() {
    return (LcmListingKey) getPropertyImpl("listingKey");
  }

  @Override
  public void setListingKey(LcmListingKey listingKey) {
    setPropertyImpl("listingKey", listingKey);
  }

  @Override
  @Column(name = "MANUSCRIPT_NO", length = 60)
  public String getManuscriptNo() {
    return (String) getPropertyImpl("manuscriptNo");
  }

  @Override
  public void setManuscriptNo(String manuscriptNo) {
    setPropertyImpl("manuscriptNo", manuscriptNo);
  }

  @Override
  @Column(name = "NUMBER_DELIVERIES")
  public Integer getNumberDeliveries() {
    return (Integer) getPropertyImpl("numberDeliveries");
  }

  @Override
  public void setNumberDeliveries(Integer numberDeliveries) {
    setPropertyImpl("numberDeliveries", numberDeliveries);
  }

  // NOT NULL and indexed by IDX132, so every row must hold some parent key value when it is
  // written.
  @Override
  @Column(name = "PARENT_PRODUCT_NR", nullable = false)
  public LcmProductKey getParentProductKey() {
    return (LcmProductKey) getPropertyImpl("parentProductKey");
  }

  @Override
  public void setParentProductKey(LcmProductKey parentProductKey) {
    setPropertyImpl("parentProductKey", parentProductKey);
  }

  @Override
  @Type(type = "Uid_108579")
  @Column(name = "PERIODICITY_UID", nullable = false)
  public Uid getPeriodicityUid() {
    return (Uid) getPropertyImpl("periodicityUid");
  }

  @Override
  public void setPeriodicityUid(Uid periodicityUid) {
    setPropertyImpl("periodicityUid", periodicityUid);
  }

  @Override
  @Column(name = "POSITION_ARTICLE")
  public Integer getPositionArticle() {
    return (Integer) getPropertyImpl("positionArticle");
  }

  @Override
  public void setPositionArticle(Integer positionArticle) {
    setPropertyImpl("positionArticle", positionArticle);
  }

  // PRICE_NETTO backs this property, while the list and VAT-inclusive prices sit in their own
  // columns. This class derives none of the three from another; each is stored exactly as set. Net
  // and list prices are indexed, the VAT-inclusive one is not.
  @Override
  @Column(name = "PRICE_NETTO")
  public BigDecimal getPriceExludingVat() {
    return (BigDecimal) getPropertyImpl("priceExludingVat");
  }

  @Override
  public void setPriceExludingVat(BigDecimal priceExludingVat) {
    setPropertyImpl("priceExludingVat", priceExludingVat);
  }

  @Override
  @Column(name = "PRICE_WITH_VAT")
  public BigDecimal getPriceIncludingVat() {
    return (BigDecimal) getPropertyImpl("priceIncludingVat");
  }

  @Override
  public void setPriceIncludingVat(BigDecimal priceIncludingVat) {
    setPropertyImpl("priceIncludingVat", priceIncludingVat);
  }

  @Override
  @Column(name = "PRICE_LIST")
  public BigDecimal getPriceList() {
    return (BigDecimal) getPropertyImpl("priceList");
  }

  @Override
  public void setPriceList(BigDecimal priceList) {
    setPropertyImpl("priceList", priceList);
  }

  // Stored as given; no hash is computed in this class.
  @Override
  @Column(name = "PRODUCT_HASH")
  public Long getProductHash() {
    return (Long) getPropertyImpl("productHash");
  }

  @Override
  public void setProductHash(Long productHash) {
    setPropertyImpl("productHash", productHash);
  }

  @Override
  @Type(type = "Uid_124194")
  @Column(name = "PRODUCT_MEDIUM_UID", nullable = false)
  public Uid getProductMediumUid() {
    return (Uid) getPropertyImpl("productMediumUid");
  }

  @Override
  public void setProductMediumUid(Uid productMediumUid) {
    setPropertyImpl("productMediumUid", productMediumUid);
  }

  @Override
  @Type(type = "Uid_124195")
  @Column(name = "PRODUCT_PAGE_PLACEMENT_UID", nullable = false)
  public Uid getProductPlacementUid() {
    return (Uid) getPropertyImpl("productPlacementUid");
  }

  @Override
  public void setProductPlacementUid(Uid productPlacementUid) {
    setPropertyImpl("productPlacementUid", productPlacementUid);
  }

  @Override
  @Type(type = "Uid_108576")
  @Column(name = "PRODUCT_PROPERTY_UID", nullable = false)
  public Uid getPropertyUid() {
    return (Uid) getPropertyImpl("propertyUid");
  }

  @Override
  public void setPropertyUid(Uid propertyUid) {
    setPropertyImpl("propertyUid", propertyUid);
  }

  @Override
  @Column(name = "QUANTITY")
  public Integer getQuantity() {
    return (Integer) getPropertyImpl("quantity");
  }

  @Override
  public void setQuantity(Integer quantity) {
    setPropertyImpl("quantity", quantity);
  }

  // REFERENCE_PRODUCT_NR is also the join column of getReferencedProducts and
  // getJoinReferencedProduct. Both of those are read-only, so this property is the only one that
  // writes it.
  @Override
  @Column(name = "REFERENCE_PRODUCT_NR", nullable = false)
  public LcmProductKey getReferenceProductKey() {
    return (LcmProductKey) getPropertyImpl("referenceProductKey");
  }

  @Override
  public void setReferenceProductKey(LcmProductKey referenceProductKey) {
    setPropertyImpl("referenceProductKey", referenceProductKey);
  }

  // A separate string column that the setter never checks against referenceProductKey.
  @Override
  @Column(name = "EXT_REFERENCE_PRODUCT_NO", length = 60)
  public String getReferenceProductNo() {
    return (String) getPropertyImpl("referenceProductNo");
  }

  @Override
  public void setReferenceProductNo(String referenceProductNo) {
    setPropertyImpl("referenceProductNo", referenceProductNo);
  }

  @Override
  @Column(name = "REGULA_HEADING", nullable = false, precision = 1, scale = 0)
  public Boolean isRegulaHeading() {
    return (Boolean) getPropertyImpl("regulaHeading");
  }

  @Override
  public void setRegulaHeading(Boolean regulaHeading) {
    setPropertyImpl("regulaHeading", regulaHeading);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "SECTOR_LANGUAGE_UID", nullable = false)
  public Uid getSectorLanguageUid() {
    return (Uid) getPropertyImpl("sectorLanguageUid");
  }

  @Override
  public void setSectorLanguageUid(Uid sectorLanguageUid) {
    setPropertyImpl("sectorLanguageUid", sectorLanguageUid);
  }

  @Override
  @Type(type = "Uid_108574")
  @Column(name = "SECTOR_UID", nullable = false)
  public Uid getSectorUid() {
    return (Uid) getPropertyImpl("sectorUid");
  }

  @Override
  public void setSectorUid(Uid sectorUid) {
    setPropertyImpl("sectorUid", sectorUid);
  }

  @Override
  @Type(type = "Uid_108518")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Type(type = "Uid_108580")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  @Override
  @Column(name = "YEAR_OF_ISSUE", precision = 9)
  public String getYearOfIssue() {
    return (String) getPropertyImpl("yearOfIssue");
  }

  @Override
  public void setYearOfIssue(String yearOfIssue) {
    setPropertyImpl("yearOfIssue", yearOfIssue);
  }

  // One-to-many view of the products whose REFERENCE_PRODUCT_NR equals this row's PRODUCT_NR, that
  // is, the reverse of getReferencedProductKey. It is private, returns null and has a no-op
  // setter, so the collection exists only in the mapping and holds nothing on an instance. The
  // insertable and updatable flags keep it from writing the shared column. The constraint name
  // "none" stops Hibernate schema export from creating a database foreign key for this link.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "REFERENCE_PRODUCT_NR",
              referencedColumnName = "PRODUCT_NR",
              insertable = false,
              updatable = false)
  private List<BsiXExtProduct> getReferencedProducts() {
    return null;
  }

  // Intentionally empty: whatever the provider passes in while loading is dropped, so the getter's
  // null result is never replaced.
  private void setReferencedProducts(List<BsiXExtProduct> referencedProducts) {
  }

  // @Transient keeps this method out of the mapping, so property access does not treat it as a
  // column. A null contract key returns null without any lookup. Otherwise every call goes to
  // JPA.get again, because the result is not stored on this instance.
  @Transient
  public BsiXExtContract getBsiContract() {
    if (getContractKey() == null) {
      return null;
    }
    return JPA.get(BsiXExtContract.class, getContractKey());
  }

  // Many-to-one from CONTRACT_NR to the contract's CONTRACT_NR, declared read-only so it does not
  // clash with getContractKey over the same column. On an instance it always yields null; code
  // that needs the contract object calls getBsiContract.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CONTRACT_NR",
              referencedColumnName = "CONTRACT_NR",
              insertable = false,
              updatable = false)
  private BsiXExtContract getJoinContract() {
    return null;
  }

  // Empty for the same reason as the other join setters: the association lives in the mapping, not
  // in instance state.
  private void setJoinContract(BsiXExtContract joinContract) {
  }

  // Follows the same rule as getBsiContract: returns null for a null listing key, otherwise calls
  // JPA.get on every invocation.
  @Transient
  public BsiXListing getBsiListing() {
    if (getListingKey() == null) {
      return null;
    }
    return JPA.get(BsiXListing.class, getListingKey());
  }

  // Read-only many-to-one on LISTING_NR that mirrors getListingKey; it yields null on an instance.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "LISTING_NR",
              referencedColumnName = "LISTING_NR",
              insertable = false,
              updatable = false)
  private BsiXListing getJoinListing() {
    return null;
  }

  // Discards the loaded value, so getJoinListing keeps returning null.
  private void setJoinListing(BsiXListing joinListing) {
  }

  // A self-reference that loads another row of this same entity through its referenceProductKey. A
  // null key returns null; otherwise each call does a fresh JPA.get.
  @Transient
  public BsiXExtProduct getBsiReferencedProduct() {
    if (getReferenceProductKey() == null) {
      return null;
    }
    return JPA.get(BsiXExtProduct.class, getReferenceProductKey());
  }

  // Many-to-one side of the same REFERENCE_PRODUCT_NR link whose reverse is getReferencedProducts.
  // It is read-only and returns null on an instance, like the other join getters.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "REFERENCE_PRODUCT_NR",
              referencedColumnName = "PRODUCT_NR",
              insertable = false,
              updatable = false)
  private BsiXExtProduct getJoinReferencedProduct() {
    return null;
  }

  // Empty, so loading never stores the referenced product on this instance;
  // getBsiReferencedProduct fetches it on demand instead.
  private void setJoinReferencedProduct(BsiXExtProduct joinReferencedProduct) {
  }

}
