/*
 * Maps one row of BSI_X_EXT_LISTING: a listing with a sequence-generated LISTING_NR, a join-key
 * back-reference, connection and service settings held as Uid codes, activity flags with their
 * change dates, alias name parts and extra text, and who last changed it and when. @MetaJoins
 * links the row to an IBsiXListing row through LISTING_NR, and @MetaFinders declares a lookup by
 * connection address. The implementation comes from @MetaEntity, and callers go through the
 * getters and setters.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.listing.LcmExtListingKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The many-to-one join starts from LISTING_NR, which is also this table's primary key. Each row is
 * therefore tied to the IBsiXListing row with the same number, exposed as the property
 * joinListing.
 */
@Table(name = "BSI_X_EXT_LISTING")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "LISTING_NR", toEntity = IBsiXListing.class, toColumn = "LISTING_NR", property = "joinListing")
})
@MetaFinders({
    // The finder named find takes connectionAddress as its only property. CONNECTION_ADDRESS has
    // no unique index declared here, so more than one row can share a connection address.
    @MetaFinder(name = "find", propertyNames = "connectionAddress")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXExtListing extends IPersistenceEntity<LcmExtListingKey> {

  // LISTING_NR comes from BSI_SEQ through DomainKeySequenceGenerator, with the same start and step
  // as the address entity. Because the IBsiXListing join uses this column too, a generated number
  // links only to a listing that carries the same value.
  @Id
  @Column(name = "LISTING_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmExtListingKey getKey();

  void setKey(final LcmExtListingKey key);

  // The join key maps typeId to JOIN_TYPE_UID and key0 to JOIN_NR, both non-null, and the
  // DynamicDomainRootKey type rebuilds it when the row is read.
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false) })
  @ColumnPropertyNames({
      "typeId",
      "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getJoinKey();

  void setJoinKey(ILcmExtJoinKey key);

  // Every Uid column in this entity names its own Hibernate type and is non-null, so each code
  // must be set before the row is flushed.
  @Type(type = "Uid_108345")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  void setTypeUid(Uid typeUid);

  @Column(name = "CONNECTION_ADDRESS", length = 250)
  String getConnectionAddress();

  void setConnectionAddress(String connectionAddress);

  @Type(type = "Uid_108755")
  @Column(name = "CONNECTION_TYPE_UID", nullable = false)
  Uid getConnectionTypeUid();

  void setConnectionTypeUid(Uid connectionTypeUid);

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid languageUid);

  // ACTIVE is a primitive boolean in a non-null column, so it is always true or false.
  // EVT_ACTIVE_CHANGED is a separate nullable date, and nothing in this mapping updates it when
  // the flag changes.
  @Column(name = "ACTIVE", nullable = false, precision = 1)
  boolean isActive();

  void setActive(boolean active);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_ACTIVE_CHANGED")
  Date getEvtActiveChanged();

  void setEvtActiveChanged(Date evtActiveChanged);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_EXPECTED_ACTIVATION")
  Date getEvtExpectedActivation();

  void setEvtExpectedActivation(Date evtExpectedActivation);

  @Column(name = "ABO_CATEGORY_NO", length = 60)
  String getAboCategoryNo();

  void setAboCategoryNo(String aboCategoryNo);

  // CONNECTION_ACTIVE uses Boolean in a nullable column, so unlike ACTIVE it has a third state,
  // null, when no value has been recorded.
  @Column(name = "CONNECTION_ACTIVE", precision = 1)
  Boolean isConnectionActive();

  void setConnectionActive(Boolean connectionActive);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CONNECTION_CHANGED")
  Date getEvtConnectionChanged();

  void setEvtConnectionChanged(Date evtConnectionChanged);

  @Type(type = "Uid_109365")
  @Column(name = "TELCO_UID", nullable = false)
  Uid getTelcoUid();

  void setTelcoUid(Uid telcoUid);

  @Type(type = "Uid_109366")
  @Column(name = "SERVICETYPE_UID", nullable = false)
  Uid getServicetypeUid();

  void setServicetypeUid(Uid servicetypeUid);

  @Type(type = "Uid_109347")
  @Column(name = "LISTTYPE_UID", nullable = false)
  Uid getListtypeUid();

  void setListtypeUid(Uid listtypeUid);

  @Type(type = "Uid_109360")
  @Column(name = "AD_BAN_TYPE_UID", nullable = false)
  Uid getAdBanTypeUid();

  void setAdBanTypeUid(Uid adBanTypeUid);

  // Both PCA/SCA ids are nullable Integers, each in its own column, so a row may lack either one.
  @Column(name = "ADDRESS_PCA_SCA_ID", precision = 15)
  Integer getAddressPcaScaId();

  void setAddressPcaScaId(Integer addressPcaScaId);

  @Column(name = "ORIGINAL_ADDRESS_PCA_SCA_ID", precision = 15)
  Integer getOriginalAddressPcaScaId();

  void setOriginalAddressPcaScaId(Integer originalAddressPcaScaId);

  @Column(name = "ALIAS_FIRSTNAME", length = 60)
  String getAliasFirstname();

  void setAliasFirstname(String aliasFirstname);

  @Column(name = "ALIAS_LASTNAME", length = 250)
  String getAliasLastname();

  void setAliasLastname(String aliasLastname);

  @Column(name = "ALIAS_MIDDLENAME", length = 60)
  String getAliasMiddlename();

  void setAliasMiddlename(String aliasMiddlename);

  @Column(name = "ALIAS_BUSINESSAREA_PROFESSION", length = 250)
  String getAliasBusinessareaProfession();

  void setAliasBusinessareaProfession(String aliasBusinessareaProfession);

  @Type(type = "Uid_108337")
  @Column(name = "TITLE_UID", nullable = false)
  Uid getTitleUid();

  void setTitleUid(Uid titleUid);

  @Column(name = "TEXT_AFTER_PROFESSION", length = 250)
  String getTextAfterProfession();

  void setTextAfterProfession(String textAfterProfession);

  @Column(name = "TEXT_AFTER_MAIDENNAME", length = 250)
  String getTextAfterMaidenname();

  void setTextAfterMaidenname(String textAfterMaidenname);

  @Column(name = "TEXT_AFTER_LASTNAME", length = 250)
  String getTextAfterLastname();

  void setTextAfterLastname(String textAfterLastname);

  @Column(name = "TEXT_AFTER_FIRSTNAME", length = 250)
  String getTextAfterFirstname();

  void setTextAfterFirstname(String textAfterFirstname);

  @Column(name = "TEXT_BEFORE_CONNECTION", length = 250)
  String getTextBeforeConnection();

  void setTextBeforeConnection(String textBeforeConnection);

  @Column(name = "TARIF", length = 250)
  String getTarif();

  void setTarif(String tarif);

  // CHANGED_BY_NR is non-null, so every write must supply a PersonKey. EVT_CHANGED is date-only
  // and nullable, so it records the day of a change but not the time.
  @Column(name = "CHANGED_BY_NR", nullable = false)
  PersonKey getChangedByNr();

  void setChangedByNr(PersonKey changedByNr);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CHANGED")
  Date getEvtChanged();

  void setEvtChanged(Date evtChanged);

}
