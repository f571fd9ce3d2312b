/*
 * Maps table BSI_X_EXT_JOIN to an entity keyed by an ILcmExtJoinKey that spans a type column and a
 * number column; the invoice entity uses the same key type for its bill-to and customer
 * references. Each getter's annotations define its column. Most code-list values are Uid columns
 * converted through named Hibernate types, and several plain strings carry column length limits.
 * Rows are marked by the integer DTYPE value 2000 under single-table inheritance, and IS_HIDDEN is
 * indexed for filtering on that flag.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.company.LcmExtCompanyKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_EXT_JOIN")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(columnNames = {"IS_HIDDEN"}, name = "BSI_X_EXT_JOINX1")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiXExtJoin extends IPersistenceEntity<ILcmExtJoinKey> {

  // The key has no generator, so the caller must set both parts before persisting.
  // @ColumnPropertyNames maps EXT_JOIN_TYPE_UID to typeId and EXT_JOIN_NR to key0 by position, and
  // the DynamicDomainRootKey type builds the key from those two values.
  @Id
  @Columns(columns = {
      @Column(name = "EXT_JOIN_TYPE_UID", nullable = false),
      @Column(name = "EXT_JOIN_NR", nullable = false)})

  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getKey();

  void setKey(ILcmExtJoinKey value);

  @Column(name = "JOIN_NO", length = 60)
  String getJoinNo();

  void setJoinNo(String value);

  @Type(type = "Uid_108408")
  @Column(name = "INTERFACE_UID", nullable = false)
  Uid getInterfaceUid();

  void setInterfaceUid(Uid value);

  @Type(type = "Uid_109889")
  @Column(name = "INDICATOR_UID", nullable = false)
  Uid getIndicatorUid();

  void setIndicatorUid(Uid value);

  @Type(type = "Uid_157020")
  @Column(name = "KAM_UID", nullable = false)
  Uid getKamUid();

  void setKamUid(Uid value);

  // ACTIVE, IS_LOCKED and IS_HIDDEN are one-digit numeric columns read into primitive booleans.
  // Primitives cannot be null, which fits their nullable = false.
  @Column(name = "ACTIVE", nullable = false, precision = 1, scale = 0)
  boolean isActive();

  void setActive(boolean value);

  @Column(name = "IS_LOCKED", nullable = false, precision = 1, scale = 0)
  boolean isLocked();

  void setLocked(boolean value);

  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false)
  Uid getLanguageUid();

  void setLanguageUid(Uid value);

  // REGION_UID, SUB_REGION_UID and AREA_UID share one Hibernate type name, so all three convert
  // through the same Uid type mapping.
  @Type(type = "Uid_103294")
  @Column(name = "REGION_UID", nullable = false)
  Uid getRegionUid();

  void setRegionUid(Uid value);

  @Type(type = "Uid_103294")
  @Column(name = "SUB_REGION_UID", nullable = false)
  Uid getSubRegionUid();

  void setSubRegionUid(Uid value);

  @Type(type = "Uid_103294")
  @Column(name = "AREA_UID", nullable = false, precision = 19, scale = 0)
  Uid getAreaUid();

  void setAreaUid(Uid value);

  // EVT_CHANGED is day-only (TemporalType.DATE), so the time part of a Date set here is not
  // stored.
  @Column(name = "EVT_CHANGED")
  @Temporal(TemporalType.DATE)
  Date getEvtChanged();

  void setEvtChanged(Date value);

  @Type(type = "Uid_108340")
  @Column(name = "CUSTOMER_TYPE_UID", nullable = false, precision = 19, scale = 0)
  Uid getCustomerTypeUid();

  void setCustomerTypeUid(Uid value);

  @Column(name = "SECTOR", length = 250)
  String getSector();

  void setSector(String value);

  @Column(name = "FIRST_NAME", length = 60)
  String getFirstName();

  void setFirstName(String value);

  @Column(name = "LAST_NAME", length = 250)
  String getLastName();

  void setLastName(String value);

  @Column(name = "TITLE", length = 60)
  String getTitle();

  void setTitle(String value);

  @Column(name = "EVT_BIRTH")
  @Temporal(TemporalType.DATE)
  Date getEvtBirth();

  void setEvtBirth(Date value);

  @Column(name = "EVT_INACTIVE")
  @Temporal(TemporalType.DATE)
  Date getEvtInactive();

  void setEvtInactive(Date value);

  @Column(name = "POSITION", length = 250)
  String getPosition();

  void setPosition(String value);

  // EXT_COMPANY_NR and MAIN_ACCOUNT_MGMT_USER_NR hold single-column keys to other records. Both
  // are non-nullable, so both must be set before a row is written.
  @Column(name = "EXT_COMPANY_NR", nullable = false)
  LcmExtCompanyKey getExtCompanyKey();

  void setExtCompanyKey(LcmExtCompanyKey value);

  @Column(name = "MAIN_ACCOUNT_MGMT_USER_NR", nullable = false)
  UserKey getMainAccountMgmtUserKey();

  void setMainAccountMgmtUserKey(UserKey value);

  @Column(name = "PARTNERNAME", length = 120)
  String getAdditionalName();

  void setAdditionalName(String value);

  // NAME has no setter and is marked insertable = false, so inserts through this entity omit the
  // column and the property can only be read. Its value comes from the row in the database.
  @Column(name = "NAME", length = 1000, insertable = false)
  String getName();

  @Type(type = "Uid_123254")
  @Column(name = "LETTER_CHANNEL_UID", nullable = false)
  Uid getLetterChannelUid();

  void setLetterChannelUid(Uid value);

  @Type(type = "Uid_71084")
  @Column(name = "SALUTATION_UID", nullable = false)
  Uid getSalutationUid();

  void setSalutationUid(Uid value);

  @Column(name = "IS_HIDDEN", nullable = false, precision = 1, scale = 0)
  boolean isHidden();

  void setHidden(boolean value);

  @Type(type = "Uid_111866")
  @Column(name = "SEGMENTATION_UID", nullable = false)
  Uid getSegmentationUid();

  void setSegmentationUid(Uid value);

  @Type(type = "Uid_71085")
  @Column(name = "FUNCTION_TYPE_UID", nullable = false)
  Uid getFunctionTypeUid();

  void setFunctionTypeUid(Uid value);
}
