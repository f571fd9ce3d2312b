/*
 * Maps the BSI_X_CITY_CHANGE table as a JPA entity interface whose rows record changes to a city.
 * Each row points at its city through ITEM_NR, names the kind of change by CHANGE_UID, the acting
 * user by CHANGE_USER_NR and the moment by EVT_CHANGE. The serialized form data, its completeness
 * flag and the sales structure value are stored alongside, and the type also fulfils the
 * IBsiChange contract for CityKey items. Mapping annotations sit only on the getters, so the
 * persistence provider works through getter/setter pairs, and each setter must keep exactly the
 * property name of its getter.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.LcmCityChangeKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Rows share their table under single-table inheritance and are told apart by the integer DTYPE
 * column, where this type writes 2000. The composite index on ITEM_NR, CHANGE_UID and EVT_CHANGE
 * fits lookups of one city's changes by kind and time. joinItem links ITEM_NR to CITY_NR of
 * IBsiXCity, and CHANGE_USER_NR is joined twice, to PERSON_NR as joinChangePerson and to USER_NR
 * as joinChangeUser, so the same column can be read either way. All three joins set
 * requiresReverseJoin to false. New keys come from BSI_SEQ through the DomainKeySequenceGenerator,
 * starting at 1000000000 and stepping by 1.
 */
@Table(name = "BSI_X_CITY_CHANGE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_CITY_CHANGEX1", columnNames = {"ITEM_NR",
    "CHANGE_UID", "EVT_CHANGE"})})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiXCity.class, toColumn = "CITY_NR", property = "joinItem", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false)},
    oneToMany = {})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXCityChange extends IPersistenceEntity<LcmCityChangeKey>, IBsiChange<CityKey> {
  /**
   * key
   */
  @Id
  @Column(name = "CITY_CHANGE_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")})
  LcmCityChangeKey getKey();

  /**
   * key
   */
  void setKey(LcmCityChangeKey id);

  // Setter for the VERSION_ID column, whose mapping is declared on getVersionId below. Being a
  // primitive long it can never carry null, which agrees with nullable = false on the column.
  void setVersionId(long versionId);

  /**
   * version id.
   */
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  /**
   * Item
   */
  @Column(name = "ITEM_NR", nullable = false)
  CityKey getItemKey();

  /**
   * Item
   */
  void setItemKey(CityKey t);

  /**
   * Change Uid
   */
  @Column(name = "CHANGE_UID", nullable = false)
  @Type(type = "Uid_75965")
  Uid getChangeUid();

  /**
   * Change Uid
   */
  void setChangeUid(Uid u);

  /**
   * Change User
   */
  @Column(name = "CHANGE_USER_NR", nullable = false)
  UserKey getChangeUserKey();

  /**
   * Change User
   */
  void setChangeUserKey(UserKey u);

  /**
   * Event Change
   */
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  java.util.Date getEvtChange();

  /**
   * Event Change
   */
  void setEvtChange(java.util.Date d);

  /**
   * Form Data
   * <br>
   * A object that directly stores the data from the object.
   */
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Lob
  byte[] getFormdataSer();

  /**
   * Form Data
   * <br>
   * A object that directly stores the data from the object.
   */
  void setFormdataSer(byte[] d);

  /**
   * False, if this change contains a partial change of a serialized object.
   */
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  boolean isCompleteFormdata();

  /**
   * False, if this change contains a partial change of a serialized object.
   */
  void setCompleteFormdata(boolean b);

  /**
   * Structure Sales
   * <br>
   * References the configuration item 'Structure Sales'.
   */
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  @Type(type = "Uid_128562")
  Uid getStructureSalesUid();

  /**
   * Structure Sales
   * <br>
   * References the configuration item 'Structure Sales'.
   */
  void setStructureSalesUid(Uid u);
}
