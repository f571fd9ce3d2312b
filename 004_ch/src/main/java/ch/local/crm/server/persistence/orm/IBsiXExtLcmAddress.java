/*
 * Maps one row of BSI_X_EXT_LCM_ADDRESS: an address with its own sequence-generated key, a
 * back-reference to an owning join record, company and city keys, postal and street text, a
 * validity window and a house key. The implementation is built from @MetaEntity, and callers use
 * only the getters and setters. Three identities sit side by side: ADDRESS_NR is the primary key,
 * X_ADDRESS_NO is a unique address number, and JOIN_TYPE_UID with JOIN_NR ties the row to its
 * owner.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.ILcmHouseKey;
import ch.local.crm.shared.address.LcmExtLcmAddressKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * JOIN_NR leads the X1 index, so lookups by join number alone can use it as well as lookups by the
 * full pair. X3 is unique on X_ADDRESS_NO, so writing a second row with the same address number
 * fails at the database. Rows written through this type carry 2000 in DTYPE.
 */
@Table(name = "BSI_X_EXT_LCM_ADDRESS")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_LCM_ADDRESSX1", columnNames = { "JOIN_NR", "JOIN_TYPE_UID" }),
    @DatabaseIndex(name = "BSI_X_EXT_LCM_ADDRESSX2", columnNames = { "COMPANY_NR" }),
    @DatabaseIndex(name = "BSI_X_EXT_LCM_ADDRESSX3", columnNames = { "X_ADDRESS_NO" }, unique = true)
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXExtLcmAddress extends IPersistenceEntity<LcmExtLcmAddressKey> {

  // The key is drawn from the BSI_SEQ sequence through DomainKeySequenceGenerator, which is given
  // a start of 1000000000 and a step of 1. The provider assigns it on persist, so a new row needs
  // no key from the caller.
  @Id
  @Column(name = "ADDRESS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmExtLcmAddressKey getKey();

  void setKey(final LcmExtLcmAddressKey key);

  // These columns point back to the owning join record, typeId to JOIN_TYPE_UID and key0 to
  // JOIN_NR.
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false) })
  @ColumnPropertyNames({
      "typeId",
      "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getExtJoinKey();

  void setExtJoinKey(final ILcmExtJoinKey extJoinKey);

  // VERSION_ID is a non-null primitive long without @Version, so JPA does not use it for
  // optimistic locking by itself.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  // MASTER_ADDRESS_NR, COMPANY_NR and CITY_NR are single columns mapped to key types and declared
  // non-null, so each needs a key before the row is flushed.
  @Column(name = "MASTER_ADDRESS_NR", nullable = false)
  AddressKey getMasterAddressKey();

  void setMasterAddressKey(AddressKey masterAddressKey);

  // The default partition is declared twice, as MasterPartitionCode.UID for Java and as 1 for SQL.
  // Changing one without the other gives rows created in code and rows created in SQL different
  // defaults.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  @Column(name = "IS_DEFAULT_ADDRESS", nullable = false, precision = 1, scale = 0)
  boolean isDefaultAddress();

  void setDefaultAddress(boolean defaultAddress);

  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  @Column(name = "CITY_NR", nullable = false)
  CityKey getCityKey();

  void setCityKey(CityKey cityKey);

  @Column(name = "CHANNEL_UID", nullable = false)
  @Type(type = "Uid_113637")
  Uid getChannelUid();

  void setChannelUid(Uid channelUid);

  @Column(name = "CHANNEL_VALUE", length = 250)
  String getChannelValue();

  void setChannelValue(String channelValue);

  // The validity window keeps full timestamps, unlike date-only columns, and either end may be
  // null.
  @Column(name = "EVT_VALID_FROM")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtValidFrom();

  void setEvtValidFrom(Date evtValidFrom);

  @Column(name = "EVT_VALID_TO")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtValidTo();

  void setEvtValidTo(Date evtValidTo);

  @Column(name = "POSTAL_ADDITIONAL_LINE1", length = 60)
  String getPostalAdditionalLine1();

  void setPostalAdditionalLine1(String postalAdditionalLine1);

  @Column(name = "POSTAL_ADDITIONAL_LINE2", length = 250)
  String getPostalAdditionalLine2();

  void setPostalAdditionalLine2(String postalAdditionalLine2);

  @Column(name = "POSTAL_PO_BOX_GLOBAL_TEXT_NR", nullable = false)
  GlobalTextKey getPostalPoBoxGlobalTextKey();

  void setPostalPoBoxGlobalTextKey(GlobalTextKey postalPoBoxGlobalTextKey);

  @Column(name = "POSTAL_PO_BOX_TEXT", length = 60)
  String getPostalPoBoxText();

  void setPostalPoBoxText(String postalPoBoxText);

  @Column(name = "POSTAL_DISPLAY_STREET", length = 60)
  String getPostalDisplayStreet();

  void setPostalDisplayStreet(String postalDisplayStreet);

  // TEXT_LOB is a large object with a length of 2000000000, far past the 60- and 250-character
  // limits of the other strings. The lazy fetch is a hint, so the provider may defer loading the
  // text until getTextLob is called. @ColumnContent marks the column for full-text search.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  @Column(name = "X_STREET_NO", length = 60)
  String getStreetNo();

  void setStreetNo(String streetNo);

  @Column(name = "X_STREET_HOUSE_NO", length = 60)
  String getStreetHouseNo();

  void setStreetHouseNo(String streetHouseNo);

  @Column(name = "X_STREET_NAME", length = 60)
  String getStreetName();

  void setStreetName(String streetName);

  @Column(name = "X_STREET_LANGUAGE", length = 60)
  String getStreetLanguage();

  void setStreetLanguage(String streetLanguage);

  // X_ADDRESS_NO is the only non-null string column here and, through index X3, it is unique
  // across the table.
  @Column(name = "X_ADDRESS_NO", length = 60, nullable = false)
  String getAddressNo();

  void setAddressNo(String addressNo);

  // The house key is stored in HOUSE_TYPE_ID and HOUSE_KEY0_NR.
  @Columns(columns = {
      @Column(name = "HOUSE_TYPE_ID", nullable = false),
      @Column(name = "HOUSE_KEY0_NR", nullable = false) })
  @ColumnPropertyNames({
      "houseTypeId",
      "houseKey0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmHouseKey getHouseKey();

  void setHouseKey(final ILcmHouseKey key);

}
