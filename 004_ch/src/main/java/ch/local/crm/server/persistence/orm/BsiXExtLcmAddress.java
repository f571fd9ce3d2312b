/*
 * Maps one address row of table BSI_X_EXT_LCM_ADDRESS as a JPA entity whose values live in the
 * base class's property store rather than in Java fields. Each getter reads, and each setter
 * writes, that store through getPropertyImpl and setPropertyImpl, keyed by the name constants in
 * BsiXExtLcmAddress_, so the names used to store values are the same ones query code uses. Because
 * @Id sits on a getter, JPA uses property access and reads and writes every column through these
 * getter/setter pairs. The primary key comes from a database sequence on insert, and the
 * constructor puts every new instance in the master partition.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.address.ILcmHouseKey;
import ch.local.crm.shared.address.LcmExtLcmAddressKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;

import java.util.Date;

import javax.persistence.Basic;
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
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Index X1 covers the two join-key columns, X2 the company number, and X3 is unique, so no two
 * rows may hold the same X_ADDRESS_NO.
 */
@Entity
@Table(name = "BSI_X_EXT_LCM_ADDRESS")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = {"JOIN_NR", "JOIN_TYPE_UID"}, name = "BSI_X_EXT_LCM_ADDRESSX1"),
    @DatabaseIndex(columnNames = {"COMPANY_NR"}, name = "BSI_X_EXT_LCM_ADDRESSX2"),
    @DatabaseIndex(columnNames = {"X_ADDRESS_NO"}, unique = true, name = "BSI_X_EXT_LCM_ADDRESSX3")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public class BsiXExtLcmAddress extends AbstractPersistenceEntityWithSingleKey<LcmExtLcmAddressKey> implements IBsiXExtLcmAddress {

  private static final long serialVersionUID = 1L;

  // Applies the same partition value that @MetaDefaultValue on getPartitionUid declares, so a new
  // Java object already carries the default before it is persisted.
  public BsiXExtLcmAddress() {
    setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // The generator draws keys from sequence BSI_SEQ, starting at 1000000000 with step 1, so the
  // first key issued is 1000000000 and the next is 1000000001.
  @Override
  @Id
  @Column(name = "ADDRESS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmExtLcmAddressKey getKey() {
    // The result is whatever value is stored under the name "key", cast to the key type; it is
    // null until a key is set or generated.
    return (LcmExtLcmAddressKey) getPropertyImpl(BsiXExtLcmAddress_.key);
  }

  @Override
  public void setKey(LcmExtLcmAddressKey key) {
    setPropertyImpl(BsiXExtLcmAddress_.key, key);
  }

  @Override
  @Column(name = "X_ADDRESS_NO", length = 60, nullable = false)
  public String getAddressNo() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.addressNo);
  }

  @Override
  public void setAddressNo(String addressNo) {
    setPropertyImpl(BsiXExtLcmAddress_.addressNo, addressNo);
  }

  // Conversion between the Uid object and the column is done by the custom Hibernate type
  // registered under the name Uid_113637.
  @Override
  @Column(name = "CHANNEL_UID", nullable = false)
  @Type(type = "Uid_113637")
  public Uid getChannelUid() {
    return (Uid) getPropertyImpl(BsiXExtLcmAddress_.channelUid);
  }

  @Override
  public void setChannelUid(Uid channelUid) {
    setPropertyImpl(BsiXExtLcmAddress_.channelUid, channelUid);
  }

  @Override
  @Column(name = "CHANNEL_VALUE", length = 250)
  public String getChannelValue() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.channelValue);
  }

  @Override
  public void setChannelValue(String channelValue) {
    setPropertyImpl(BsiXExtLcmAddress_.channelValue, channelValue);
  }

  @Override
  @Column(name = "CITY_NR", nullable = false)
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl(BsiXExtLcmAddress_.cityKey);
  }

  @Override
  public void setCityKey(CityKey cityKey) {
    setPropertyImpl(BsiXExtLcmAddress_.cityKey, cityKey);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl(BsiXExtLcmAddress_.companyKey);
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl(BsiXExtLcmAddress_.companyKey, companyKey);
  }

  // Stored in a numeric column with precision 1 and scale 0, so the flag is persisted as a
  // one-digit number.
  @Override
  @Column(name = "IS_DEFAULT_ADDRESS", precision = 1, scale = 0, nullable = false)
  public boolean isDefaultAddress() {
    Boolean value = (Boolean) getPropertyImpl(BsiXExtLcmAddress_.defaultAddress);
    // A new entity has no stored value yet; returning false here avoids a NullPointerException
    // from unboxing null.
    return value != null ? value : false;
  }

  @Override
  public void setDefaultAddress(boolean defaultAddress) {
    // The primitive is autoboxed to Boolean before it goes into the property store, which is why
    // the getter casts to Boolean.
    setPropertyImpl(BsiXExtLcmAddress_.defaultAddress, defaultAddress);
  }

  // TIMESTAMP keeps the time of day as well as the date; the column is nullable, so an unset value
  // is returned as null.
  @Override
  @Column(name = "EVT_VALID_FROM")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtValidFrom() {
    return (Date) getPropertyImpl(BsiXExtLcmAddress_.evtValidFrom);
  }

  @Override
  public void setEvtValidFrom(Date evtValidFrom) {
    setPropertyImpl(BsiXExtLcmAddress_.evtValidFrom, evtValidFrom);
  }

  @Override
  @Column(name = "EVT_VALID_TO")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtValidTo() {
    return (Date) getPropertyImpl(BsiXExtLcmAddress_.evtValidTo);
  }

  @Override
  public void setEvtValidTo(Date evtValidTo) {
    setPropertyImpl(BsiXExtLcmAddress_.evtValidTo, evtValidTo);
  }

  // One key object spans two columns. @ColumnPropertyNames pairs them in order: JOIN_TYPE_UID with
  // component typeId and JOIN_NR with component key0. These are the columns of index X1, and the
  // dotted names extJoinKey.typeId and extJoinKey.key0 address the components in queries.
  @Override
  @Columns(columns = {@Column(name = "JOIN_TYPE_UID", nullable = false), @Column(name = "JOIN_NR", nullable = false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getExtJoinKey() {
    return (ILcmExtJoinKey) getPropertyImpl(BsiXExtLcmAddress_.extJoinKey);
  }

  public void setExtJoinKey(ILcmExtJoinKey extJoinKey) {
    setPropertyImpl(BsiXExtLcmAddress_.extJoinKey, extJoinKey);
  }

  // Same two-column pattern as the join key: HOUSE_TYPE_ID maps to component houseTypeId and
  // HOUSE_KEY0_NR to houseKey0, both read and written by the DynamicDomainRootKey type.
  @Override
  @Columns(columns = {@Column(name = "HOUSE_TYPE_ID", nullable = false), @Column(name = "HOUSE_KEY0_NR", nullable = false)})
  @ColumnPropertyNames({"houseTypeId", "houseKey0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmHouseKey getHouseKey() {
    return (ILcmHouseKey) getPropertyImpl(BsiXExtLcmAddress_.houseKey);
  }

  @Override
  public void setHouseKey(ILcmHouseKey houseKey) {
    setPropertyImpl(BsiXExtLcmAddress_.houseKey, houseKey);
  }

  @Override
  @Column(name = "MASTER_ADDRESS_NR", nullable = false)
  public AddressKey getMasterAddressKey() {
    return (AddressKey) getPropertyImpl(BsiXExtLcmAddress_.masterAddressKey);
  }

  @Override
  public void setMasterAddressKey(AddressKey masterAddressKey) {
    setPropertyImpl(BsiXExtLcmAddress_.masterAddressKey, masterAddressKey);
  }

  // @MetaDefaultValue names the default twice: as a Java expression, which the constructor
  // applies, and as SQL "1" for the column itself.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiXExtLcmAddress_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiXExtLcmAddress_.partitionUid, partitionUid);
  }

  @Override
  @Column(name = "POSTAL_ADDITIONAL_LINE1", length = 60)
  public String getPostalAdditionalLine1() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.postalAdditionalLine1);
  }

  @Override
  public void setPostalAdditionalLine1(String postalAdditionalLine1) {
    setPropertyImpl(BsiXExtLcmAddress_.postalAdditionalLine1, postalAdditionalLine1);
  }

  @Override
  @Column(name = "POSTAL_ADDITIONAL_LINE2", length = 250)
  public String getPostalAdditionalLine2() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.postalAdditionalLine2);
  }

  @Override
  public void setPostalAdditionalLine2(String postalAdditionalLine2) {
    setPropertyImpl(BsiXExtLcmAddress_.postalAdditionalLine2, postalAdditionalLine2);
  }

  @Override
  @Column(name = "POSTAL_DISPLAY_STREET", length = 60)
  public String getPostalDisplayStreet() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.postalDisplayStreet);
  }

  @Override
  public void setPostalDisplayStreet(String postalDisplayStreet) {
    setPropertyImpl(BsiXExtLcmAddress_.postalDisplayStreet, postalDisplayStreet);
  }

  // Unlike the free-text PO box field below, this key column is declared not null, so a value must
  // be set before the row is written.
  @Override
  @Column(name = "POSTAL_PO_BOX_GLOBAL_TEXT_NR", nullable = false)
  public GlobalTextKey getPostalPoBoxGlobalTextKey() {
    return (GlobalTextKey) getPropertyImpl(BsiXExtLcmAddress_.postalPoBoxGlobalTextKey);
  }

  @Override
  public void setPostalPoBoxGlobalTextKey(GlobalTextKey postalPoBoxGlobalTextKey) {
    setPropertyImpl(BsiXExtLcmAddress_.postalPoBoxGlobalTextKey, postalPoBoxGlobalTextKey);
  }

  @Override
  @Column(name = "POSTAL_PO_BOX_TEXT", length = 60)
  public String getPostalPoBoxText() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.postalPoBoxText);
  }

  @Override
  public void setPostalPoBoxText(String postalPoBoxText) {
    setPropertyImpl(BsiXExtLcmAddress_.postalPoBoxText, postalPoBoxText);
  }

  @Override
  @Column(name = "X_STREET_HOUSE_NO", length = 60)
  public String getStreetHouseNo() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.streetHouseNo);
  }

  @Override
  public void setStreetHouseNo(String streetHouseNo) {
    setPropertyImpl(BsiXExtLcmAddress_.streetHouseNo, streetHouseNo);
  }

  @Override
  @Column(name = "X_STREET_LANGUAGE", length = 60)
  public String getStreetLanguage() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.streetLanguage);
  }

  @Override
  public void setStreetLanguage(String streetLanguage) {
    setPropertyImpl(BsiXExtLcmAddress_.streetLanguage, streetLanguage);
  }

  @Override
  @Column(name = "X_STREET_NAME", length = 60)
  public String getStreetName() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.streetName);
  }

  @Override
  public void setStreetName(String streetName) {
    setPropertyImpl(BsiXExtLcmAddress_.streetName, streetName);
  }

  @Override
  @Column(name = "X_STREET_NO", length = 60)
  public String getStreetNo() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.streetNo);
  }

  @Override
  public void setStreetNo(String streetNo) {
    setPropertyImpl(BsiXExtLcmAddress_.streetNo, streetNo);
  }

  // The text is mapped as a LOB marked for lazy fetching and flagged for full-text search through
  // @ColumnContent. The length of 2000000000 lets the column hold very large text.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String) getPropertyImpl(BsiXExtLcmAddress_.textLob);
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl(BsiXExtLcmAddress_.textLob, textLob);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiXExtLcmAddress_.versionId);
    // Returns 0 while no value is stored, so a new entity reports version 0 instead of failing on
    // unboxing null.
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiXExtLcmAddress_.versionId, versionId);
  }
}
