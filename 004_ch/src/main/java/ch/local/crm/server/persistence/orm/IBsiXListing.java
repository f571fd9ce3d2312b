/*
 * Maps a read-only listing entity onto a database view that joins each external listing row with
 * its join mapping row, so each listing is tied to the mapped join rather than to the external
 * one. The persistence layer fills the getter and setter pairs from the view columns. It builds
 * the join reference from two columns through a composite type. joinProducts leads to the external
 * products and joinExtListing back to the external listing, both matched on the same LISTING_NR.
 * Rows are read as this type through the DTYPE discriminator value 2000, which the view passes
 * through unchanged.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.listing.LcmListingKey;

import com.drasavo.crm.db.annotation.DatabaseView;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.PersonKey;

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
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Hibernate does not write changes of an immutable entity back, so values set through the setters
 * stay in memory only. The view's column list and select list run in the same order, one name for
 * each selected expression, so a column added or moved must change in both. The inner join on
 * el.join_nr = jj.ext_join_nr drops listings that have no mapping row and gives one row for each
 * matching mapping row. JOIN_NR is taken from jj.join_nr, not el.join_nr. DECODE turns an
 * ext_join_type_uid of 108236 into 318596 and any other value, null included, into 318594.
 */
@Immutable
@DatabaseView(
    columns = {"LISTING_NR", "JOIN_NR", "JOIN_TYPE_UID", "TYPE_UID", "CONNECTION_ADDRESS", "CONNECTION_TYPE_UID", "LANGUAGE_UID", "ACTIVE", "EVT_ACTIVE_CHANGED", "EVT_EXPECTED_ACTIVATION", "ABO_CATEGORY_NO", "CONNECTION_ACTIVE", "EVT_CONNECTION_CHANGED", "TELCO_UID", "SERVICETYPE_UID", "LISTTYPE_UID", "AD_BAN_TYPE_UID", "ADDRESS_PCA_SCA_ID", "ORIGINAL_ADDRESS_PCA_SCA_ID", "ALIAS_FIRSTNAME", "ALIAS_LASTNAME", "ALIAS_MIDDLENAME", "ALIAS_BUSINESSAREA_PROFESSION", "TITLE_UID", "TEXT_AFTER_PROFESSION", "TEXT_AFTER_MAIDENNAME", "TEXT_AFTER_LASTNAME", "TEXT_AFTER_FIRSTNAME", "TEXT_BEFORE_CONNECTION", "TARIF", "CHANGED_BY_NR", "EVT_CHANGED", "DTYPE"},
    sqlSelect = "SELECT el.listing_nr,           jj.join_nr,           DECODE (jj.ext_join_type_uid, 108236 /* external person */, 318596 /* person */                                       , 318594   /* company */ ) join_type_uid,           el.type_uid,           el.connection_address,           el.connection_type_uid,           el.language_uid,           el.active,           el.evt_active_changed,           el.evt_expected_activation,           el.abo_category_no,           el.connection_active,           el.evt_connection_changed,           el.telco_uid,           el.servicetype_uid,           el.listtype_uid,           el.ad_ban_type_uid,           el.address_pca_sca_id,           el.original_address_pca_sca_id,           el.alias_firstname,           el.alias_lastname,           el.alias_middlename,           el.alias_businessarea_profession,           el.title_uid,           el.text_after_profession,           el.text_after_maidenname,           el.text_after_lastname,           el.text_after_firstname,           el.text_before_connection,           el.tarif,           el.changed_by_nr,           el.evt_changed,           el.dtype     FROM  bsi_x_ext_listing el, bsi_x_ext_join_join jj     WHERE el.join_nr = jj.ext_join_nr ")
@Table(name = "BSI_X_LISTING")
@MetaJoins(
    oneToMany = @MetaOneToMany(
        fromColumn = "LISTING_NR",
        toEntity = ch.local.crm.server.persistence.orm.IBsiXExtProduct.class,
        toColumn = "LISTING_NR",
        property = "joinProducts"
    ),
    manyToOne = @MetaManyToOne(
        fromColumn = "LISTING_NR",
        toEntity = IBsiXExtListing.class,
        toColumn = "LISTING_NR",
        property = "joinExtListing"
    )
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiXListing extends IPersistenceEntity<LcmListingKey> {
  // New keys are drawn from sequence BSI_SEQ through the DomainKeySequence generator, set up with
  // initial_value 1000000000 and increment_size 1, so the first key would be 1000000000 and the
  // next 1000000001.
  @Column(name = "LISTING_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Id
  LcmListingKey getKey();
  void setKey(LcmListingKey key);

  // The two columns bind by position to the DynamicDomainRootKey properties: JOIN_TYPE_UID, the
  // DECODE result, fills typeId and JOIN_NR fills key0. Changing the order of either list would
  // swap them.
  @Columns(columns = {@Column(name = "JOIN_TYPE_UID", nullable = false), @Column(name = "JOIN_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getJoinKey();
  void setJoinKey(IDomainRootKey key);

  // The CONNECTION_ADDRESS column is exposed under the property name listingAddress and holds up
  // to 250 characters.
  @Column(name = "CONNECTION_ADDRESS", length = 250)
  String getListingAddress();
  void setListingAddress(String value);

  // Each Uid property names its own Hibernate type through @Type, so the stored value is converted
  // by that type and not by a shared default.
  @Type(type = "Uid_108345")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getListingTypeUid();
  void setListingTypeUid(Uid value);

  @Type(type = "Uid_108755")
  @Column(name = "CONNECTION_TYPE_UID", nullable = false)
  Uid getConnectionTypeUid();
  void setConnectionTypeUid(Uid value);

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();
  void setLanguageUid(Uid value);

  // ACTIVE is a non-null one-digit number, so it fits a primitive boolean, unlike
  // CONNECTION_ACTIVE further down.
  @Column(name = "ACTIVE", nullable = false, precision = 1, scale = 0)
  boolean isActive();
  void setActive(boolean value);

  // TemporalType.DATE keeps only the calendar date, so a time of day is not carried through this
  // property. The other dates in this entity work the same way.
  @Column(name = "EVT_ACTIVE_CHANGED")
  @Temporal(TemporalType.DATE)
  Date getEvtActiveChanged();
  void setEvtActiveChanged(Date value);

  @Type(type = "Uid_109360")
  @Column(name = "AD_BAN_TYPE_UID", nullable = false)
  Uid getAdBanTypeUid();
  void setAdBanTypeUid(Uid value);

  @Type(type = "Uid_109347")
  @Column(name = "LISTTYPE_UID", nullable = false)
  Uid getListTypeUid();
  void setListTypeUid(Uid value);

  @Column(name = "EVT_CHANGED")
  @Temporal(TemporalType.DATE)
  Date getEvtChanged();
  void setEvtChanged(Date value);

  // CHANGED_BY_NR is read as a PersonKey, not as a raw number.
  @Column(name = "CHANGED_BY_NR", nullable = false)
  PersonKey getChangedByNr();
  void setChangedByNr(PersonKey value);

  @Column(name = "EVT_EXPECTED_ACTIVATION")
  @Temporal(TemporalType.DATE)
  Date getEvtExpectedActivation();
  void setEvtExpectedActivation(Date value);

  // The column allows null, so the wrapper Boolean is used. A null column reads as null rather
  // than failing to fit a primitive.
  @Column(name = "CONNECTION_ACTIVE", nullable = true, precision = 1, scale = 0)
  Boolean getConnectionActive();
  void setConnectionActive(Boolean value);

  @Column(name = "EVT_CONNECTION_CHANGED")
  @Temporal(TemporalType.DATE)
  Date getEvtConnectionChanged();
  void setEvtConnectionChanged(Date value);

  @Type(type = "Uid_109365")
  @Column(name = "TELCO_UID", nullable = false)
  Uid getTelcoUid();
  void setTelcoUid(Uid value);

  @Type(type = "Uid_109366")
  @Column(name = "SERVICETYPE_UID", nullable = false)
  Uid getServiceTypeUid();
  void setServiceTypeUid(Uid value);

  @Column(name = "ALIAS_BUSINESSAREA_PROFESSION", length = 250)
  String getAliasBusinessareaProfession();
  void setAliasBusinessareaProfession(String value);

  @Column(name = "ALIAS_LASTNAME", length = 250)
  String getAliasLastname();
  void setAliasLastname(String value);

  // ALIAS_MIDDLENAME, like ALIAS_FIRSTNAME, allows only 60 characters, against 250 for the other
  // alias and text columns.
  @Column(name = "ALIAS_MIDDLENAME", length = 60)
  String getAliasMiddlename();
  void setAliasMiddlename(String value);

  @Type(type = "Uid_108337")
  @Column(name = "TITLE_UID", nullable = false)
  Uid getTitleUid();
  void setTitleUid(Uid value);

  @Column(name = "ALIAS_FIRSTNAME", length = 60)
  String getAliasFirstname();
  void setAliasFirstname(String value);

  @Column(name = "TEXT_AFTER_PROFESSION", length = 250)
  String getTextAfterProfession();
  void setTextAfterProfession(String value);

  @Column(name = "TEXT_AFTER_MAIDENNAME", length = 250)
  String getTextAfterMaidenname();
  void setTextAfterMaidenname(String value);

  @Column(name = "TEXT_AFTER_LASTNAME", length = 250)
  String getTextAfterLastname();
  void setTextAfterLastname(String value);

  @Column(name = "TEXT_AFTER_FIRSTNAME", length = 250)
  String getTextAfterFirstname();
  void setTextAfterFirstname(String value);

  @Column(name = "TEXT_BEFORE_CONNECTION", length = 250)
  String getTextBeforeConnection();
  void setTextBeforeConnection(String value);

  // TARIF is held as free text of up to 250 characters, not as a number.
  @Column(name = "TARIF", length = 250)
  String getTarif();
  void setTarif(String value);
}
