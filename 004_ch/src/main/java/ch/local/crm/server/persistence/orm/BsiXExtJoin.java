/*
 * Maps one row of table BSI_X_EXT_JOIN to a persistence entity keyed by an ILcmExtJoinKey and
 * exposes its columns as getter and setter pairs. Each getter carries the column mapping and reads
 * its value from the base class's property store with getPropertyImpl under a string name. The
 * matching setter writes through setPropertyImpl under the same name, so the two strings must stay
 * identical for a property to round-trip. Boolean getters turn a missing value into false, and
 * name can only be set from inside this class.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: every subclass row goes into BSI_X_EXT_JOIN, and rows of this exact
 * class carry the integer 2000 in DTYPE. The declared index BSI_X_EXT_JOINX1 covers only
 * IS_HIDDEN.
 */
@Entity
@Table(name = "BSI_X_EXT_JOIN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_JOINX1", columnNames = { "IS_HIDDEN" })
})
public class BsiXExtJoin extends AbstractPersistenceEntityWithSingleKey<ILcmExtJoinKey> implements IBsiXExtJoin {

  private static final long serialVersionUID = 1L;

  // The key spans two non-null columns, converted by the custom DynamicDomainRootKey type:
  // EXT_JOIN_TYPE_UID maps to the key's typeId and EXT_JOIN_NR to its key0, in that order.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "EXT_JOIN_TYPE_UID", nullable = false),
      @Column(name = "EXT_JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getKey() {
    // The stored value is cast on read, so a value of another type stored under "key" fails here
    // with a ClassCastException rather than in the setter.
    return (ILcmExtJoinKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ILcmExtJoinKey key) {
    setPropertyImpl("key", key);
  }

  // Stored as a one-digit numeric column declared non-null.
  @Override
  @Column(name = "ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl("active");
    // A property that was never set reads as false instead of throwing while unboxing null, so a
    // newly constructed entity reports inactive until setActive is called.
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setActive(boolean active) {
    // The primitive is boxed to Boolean, which is the type the getter casts back to.
    setPropertyImpl("active", active);
  }

  @Override
  @Column(name = "PARTNERNAME", length = 120)
  public String getAdditionalName() {
    return (String) getPropertyImpl("additionalName");
  }

  @Override
  public void setAdditionalName(String additionalName) {
    setPropertyImpl("additionalName", additionalName);
  }

  // Area, region and sub-region all use the same Uid type Uid_103294, while the other Uid columns
  // each name their own type.
  @Override
  @Type(type = "Uid_103294")
  @Column(name = "AREA_UID", nullable = false, precision = 19, scale = 0)
  public Uid getAreaUid() {
    return (Uid) getPropertyImpl("areaUid");
  }

  @Override
  public void setAreaUid(Uid areaUid) {
    setPropertyImpl("areaUid", areaUid);
  }

  @Override
  @Type(type = "Uid_108340")
  @Column(name = "CUSTOMER_TYPE_UID", nullable = false, precision = 19, scale = 0)
  public Uid getCustomerTypeUid() {
    return (Uid) getPropertyImpl("customerTypeUid");
  }

  @Override
  public void setCustomerTypeUid(Uid customerTypeUid) {
    setPropertyImpl("customerTypeUid", customerTypeUid);
  }

  // TemporalType.DATE keeps only the calendar date, so any time of day on the Date is not stored
  // in the column.
  @Override
  @Column(name = "EVT_BIRTH")
  @Temporal(TemporalType.DATE)
  public Date getEvtBirth() {
    return (Date) getPropertyImpl("evtBirth");
  }

  @Override
  public void setEvtBirth(Date evtBirth) {
    setPropertyImpl("evtBirth", evtBirth);
  }

  @Override
  @Column(name = "EVT_CHANGED")
  @Temporal(TemporalType.DATE)
  public Date getEvtChanged() {
    return (Date) getPropertyImpl("evtChanged");
  }

  @Override
  public void setEvtChanged(Date evtChanged) {
    setPropertyImpl("evtChanged", evtChanged);
  }

  @Override
  @Column(name = "EVT_INACTIVE")
  @Temporal(TemporalType.DATE)
  public Date getEvtInactive() {
    return (Date) getPropertyImpl("evtInactive");
  }

  @Override
  public void setEvtInactive(Date evtInactive) {
    setPropertyImpl("evtInactive", evtInactive);
  }

  @Override
  @Column(name = "EXT_COMPANY_NR", nullable = false)
  public LcmExtCompanyKey getExtCompanyKey() {
    return (LcmExtCompanyKey) getPropertyImpl("extCompanyKey");
  }

  @Override
  public void setExtCompanyKey(LcmExtCompanyKey extCompanyKey) {
    setPropertyImpl("extCompanyKey", extCompanyKey);
  }

  @Override
  @Column(name = "FIRST_NAME", length = 60)
  public String getFirstName() {
    return (String) getPropertyImpl("firstName");
  }

  @Override
  public void setFirstName(String firstName) {
    setPropertyImpl("firstName", firstName);
  }

  // Like the other Uid columns here, this one is declared non-null, so a null Uid is not a valid
  // value when the row is written.
  @Override
  @Type(type = "Uid_71085")
  @Column(name = "FUNCTION_TYPE_UID", nullable = false)
  public Uid getFunctionTypeUid() {
    return (Uid) getPropertyImpl("functionTypeUid");
  }

  @Override
  public void setFunctionTypeUid(Uid functionTypeUid) {
    setPropertyImpl("functionTypeUid", functionTypeUid);
  }

  // This is the one column covered by the BSI_X_EXT_JOINX1 index.
  @Override
  @Column(name = "IS_HIDDEN", nullable = false, precision = 1, scale = 0)
  public boolean isHidden() {
    // The same null-to-false rule as isActive applies: an unset hidden flag reads as not hidden.
    Boolean value = (Boolean) getPropertyImpl("hidden");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setHidden(boolean hidden) {
    setPropertyImpl("hidden", hidden);
  }

  @Override
  @Type(type = "Uid_109889")
  @Column(name = "INDICATOR_UID", nullable = false)
  public Uid getIndicatorUid() {
    return (Uid) getPropertyImpl("indicatorUid");
  }

  @Override
  public void setIndicatorUid(Uid indicatorUid) {
    setPropertyImpl("indicatorUid", indicatorUid);
  }

  @Override
  @Type(type = "Uid_108408")
  @Column(name = "INTERFACE_UID", nullable = false)
  public Uid getInterfaceUid() {
    return (Uid) getPropertyImpl("interfaceUid");
  }

  @Override
  public void setInterfaceUid(Uid interfaceUid) {
    setPropertyImpl("interfaceUid", interfaceUid);
  }

  // JOIN_NO is a nullable string of up to 60 characters, separate from the EXT_JOIN_NR key column.
  @Override
  @Column(name = "JOIN_NO", length = 60)
  public String getJoinNo() {
    return (String) getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(String joinNo) {
    setPropertyImpl("joinNo", joinNo);
  }

  @Override
  @Type(type = "Uid_157020")
  @Column(name = "KAM_UID", nullable = false)
  public Uid getKamUid() {
    return (Uid) getPropertyImpl("kamUid");
  }

  @Override
  public void setKamUid(Uid kamUid) {
    setPropertyImpl("kamUid", kamUid);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl("languageUid");
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl("languageUid", languageUid);
  }

  @Override
  @Column(name = "LAST_NAME", length = 250)
  public String getLastName() {
    return (String) getPropertyImpl("lastName");
  }

  @Override
  public void setLastName(String lastName) {
    setPropertyImpl("lastName", lastName);
  }

  @Override
  @Type(type = "Uid_123254")
  @Column(name = "LETTER_CHANNEL_UID", nullable = false)
  public Uid getLetterChannelUid() {
    return (Uid) getPropertyImpl("letterChannelUid");
  }

  @Override
  public void setLetterChannelUid(Uid letterChannelUid) {
    setPropertyImpl("letterChannelUid", letterChannelUid);
  }

  @Override
  @Column(name = "IS_LOCKED", nullable = false, precision = 1, scale = 0)
  public boolean isLocked() {
    // An unset locked flag reads as false, that is, not locked.
    Boolean value = (Boolean) getPropertyImpl("locked");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setLocked(boolean locked) {
    setPropertyImpl("locked", locked);
  }

  @Override
  @Column(name = "MAIN_ACCOUNT_MGMT_USER_NR", nullable = false)
  public UserKey getMainAccountMgmtUserKey() {
    return (UserKey) getPropertyImpl("mainAccountMgmtUserKey");
  }

  @Override
  public void setMainAccountMgmtUserKey(UserKey mainAccountMgmtUserKey) {
    setPropertyImpl("mainAccountMgmtUserKey", mainAccountMgmtUserKey);
  }

  // insertable = false leaves NAME out of INSERT statements, so a value present when the entity is
  // first persisted is not written by that insert; the mapping stays updatable by default.
  @Override
  @Column(name = "NAME", length = 1000, insertable = false)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  // This setter is private and has no @Override, so the interface exposes only the getter and code
  // outside this class cannot assign name.
  private void setName(String name) {
    setPropertyImpl("name", name);
  }

  @Override
  @Column(name = "POSITION", length = 250)
  public String getPosition() {
    return (String) getPropertyImpl("position");
  }

  @Override
  public void setPosition(String position) {
    setPropertyImpl("position", position);
  }

  // Shares the type Uid_103294 with area and sub-region.
  @Override
  @Type(type = "Uid_103294")
  @Column(name = "REGION_UID", nullable = false)
  public Uid getRegionUid() {
    return (Uid) getPropertyImpl("regionUid");
  }

  @Override
  public void setRegionUid(Uid regionUid) {
    setPropertyImpl("regionUid", regionUid);
  }

  @Override
  @Type(type = "Uid_71084")
  @Column(name = "SALUTATION_UID", nullable = false)
  public Uid getSalutationUid() {
    return (Uid) getPropertyImpl("salutationUid");
  }

  @Override
  public void setSalutationUid(Uid salutationUid) {
    setPropertyImpl("salutationUid", salutationUid);
  }

  // A free-text string of up to 250 characters, unlike the non-null Uid-coded columns around it.
  @Override
  @Column(name = "SECTOR", length = 250)
  public String getSector() {
    return (String) getPropertyImpl("sector");
  }

  @Override
  public void setSector(String sector) {
    setPropertyImpl("sector", sector);
  }

  @Override
  @Type(type = "Uid_111866")
  @Column(name = "SEGMENTATION_UID", nullable = false)
  public Uid getSegmentationUid() {
    return (Uid) getPropertyImpl("segmentationUid");
  }

  @Override
  public void setSegmentationUid(Uid segmentationUid) {
    setPropertyImpl("segmentationUid", segmentationUid);
  }

  @Override
  @Type(type = "Uid_103294")
  @Column(name = "SUB_REGION_UID", nullable = false)
  public Uid getSubRegionUid() {
    return (Uid) getPropertyImpl("subRegionUid");
  }

  @Override
  public void setSubRegionUid(Uid subRegionUid) {
    setPropertyImpl("subRegionUid", subRegionUid);
  }

  // Title is limited to 60 characters, the same length as first name and join number.
  @Override
  @Column(name = "TITLE", length = 60)
  public String getTitle() {
    return (String) getPropertyImpl("title");
  }

  @Override
  public void setTitle(String title) {
    setPropertyImpl("title", title);
  }
}
