/*
 * Maps BSI_X_NOVIS_CREATE_OFFER, one row per created offer with order, action, customer, entry and
 * case numbers, a price, two credit-point counts, the product, address text, a URL, an acceptance
 * flag, the acting user and two timestamps. Beyond the columns, MetaJoins declares three
 * one-to-many properties that reach sector, directory-location and offer-replace rows through this
 * row's CREATE_OFFER_NR. Indexes on NOVIS_ORDER_NO and NOVIS_ACTION_NO serve lookups by those
 * numbers. The MetaEntity annotation has the persistence framework build the concrete entity with
 * LcmBinds.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.novis.LcmNovisCreateOfferKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import java.math.BigDecimal;
import java.math.BigInteger;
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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The sector and directory-location joins match two pairs: the fixed text 129220 against
 * ITEM_TYPE_ID, and CREATE_OFFER_NR against ITEM_KEY0_NR. A child row therefore belongs to offer
 * 57 only when it holds type 129220 and key 57. The offer-replace join matches CREATE_OFFER_NR
 * alone, and none of the three asks for a reverse join.
 */
@Table(name = "BSI_X_NOVIS_CREATE_OFFER")
@MetaJoins(

oneToMany = {
    @MetaOneToMany(
        fromColumn = {"129220", "CREATE_OFFER_NR"},
        toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR"},
        toEntity = ch.local.crm.server.persistence.orm.IBsiXNovisSector.class,
        property = "joinNovisSectors",
        requiresReverseJoin = false),
    @MetaOneToMany(
        fromColumn = {"129220", "CREATE_OFFER_NR"},
        toColumn = {"ITEM_TYPE_ID", "ITEM_KEY0_NR"},
        toEntity = ch.local.crm.server.persistence.orm.IBsiXNovisDirectoryLocation.class,
        property = "joinNovisDirectoryLocations",
        requiresReverseJoin = false),
    @MetaOneToMany(
        fromColumn = "CREATE_OFFER_NR",
        toColumn = "CREATE_OFFER_NR",
        toEntity = ch.local.crm.server.persistence.orm.IBsiXNovisOfferReplace.class,
        property = "joinNovisOfferReplaces",
        requiresReverseJoin = false)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_NOVIS_CREATE_OFFERX1", columnNames = {"NOVIS_ORDER_NO"}),
    @DatabaseIndex(name = "BSI_X_NOVIS_CREATE_OFFERX2", columnNames = {"NOVIS_ACTION_NO"})})
public interface IBsiXNovisCreateOffer extends IPersistenceEntity <LcmNovisCreateOfferKey> {

  // Keys come from the shared sequence BSI_X_NOVIS_SEQ, stepping by 1, and this key is also the
  // value the three joins above match child rows against.
  @Id
  @Column(name = "CREATE_OFFER_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmNovisCreateOfferKey getKey();

  void setKey(LcmNovisCreateOfferKey key);

  // CREATE_OFFER_NO is the only optional column of this table.
  @Column(name = "CREATE_OFFER_NO", length = 60, nullable = true)
  String getCreateOfferNo();

  @Column(name = "NOVIS_ORDER_NO", length = 60, nullable = false)
  String getOrderNo();

  void setOrderNo(String orderNo);

  @Column(name = "NOVIS_ACTION_NO", length = 60, nullable = false)
  String getActionNo();

  void setActionNo(String actionNo);

  // This timestamp defaults to the current time when left unset, separately from EVT_CREATE below,
  // which has its own default.
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_ACTION_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtActionCreate();

  void setEvtActionCreate(Date evtActionCreate);

  @Column(name = "CUSTOMER_NO", length = 60, nullable = false)
  String getCustomerNo();

  void setCustomerNo(String customerNo);

  @Column(name = "ENTRY_NO", length = 60, nullable = false)
  String getEntryNo();

  void setEntryNo(String entryNo);

  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  // BigDecimal keeps the price exact, with no binary rounding, and the column is required.
  @Column(name = "PRICE", nullable = false)
  BigDecimal getPrice();

  void setPrice(BigDecimal price);

  @Column(name = "USERNAME", length = 60, nullable = false)
  String getUsername();

  void setUsername(String username);

  // A Boolean wrapper can hold null, but the column is NOT NULL, so it must be set to true or
  // false before the row is saved.
  @Column(name = "IS_OFFER_ACCEPTED", nullable = false)
  Boolean isOfferAccepted();

  void setOfferAccepted(Boolean offerAccepted);

  @Column(name = "PRODUCT", length = 40, nullable = false)
  String getProduct();

  void setProduct(String product);

  // Both credit-point counts are whole numbers held as BigInteger and are required.
  @Column(name = "CREDIT_POINTS_SECTOR", nullable = false)
  BigInteger getCreditPointsSector();

  void setCreditPointsSector(BigInteger creditPointsSector);

  @Column(name = "CREDIT_POINTS_DIR_LOC", nullable = false)
  BigInteger getCreditPointsDirLoc();

  void setCreditPointsDirLoc(BigInteger creditPointsDirLoc);

  // ADDRESS and URL each take up to 4000 characters, far more than the 60 allowed for the number
  // columns.
  @Column(name = "ADDRESS", length = 4000, nullable = false)
  String getAddress();

  void setAddress(String address);

  @Column(name = "CASE_NO", length = 60, nullable = false)
  String getCaseNo();

  void setCaseNo(String caseNo);

  @Column(name = "URL", length = 4000, nullable = false)
  String getUrl();
}
