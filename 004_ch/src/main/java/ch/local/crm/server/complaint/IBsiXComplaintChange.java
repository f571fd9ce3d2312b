/*
 * Declares the contract and mapping metadata of the complaint change entity that
 * BsiXComplaintChange implements: its sequence key, version, item, change kind, change user,
 * change time and serialized form data. It extends both the general persistence entity type with a
 * change key and the change type parameterized by the complaint key, so code typed against either
 * can handle these rows. The column and index annotations repeat those on the implementing class,
 * so a change to a column or index has to be made in both places to stay consistent.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.orm.IBsiXComplaint;
import ch.local.crm.shared.complaint.LcmComplaintChangeKey;
import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * MetaJoins declares three many-to-one joins: ITEM_NR to the complaint's COMPLAINT_NR, and
 * CHANGE_USER_NR to both the person's PERSON_NR and the user's USER_NR, with the last two marked
 * as not needing a reverse join. Each join names its property through a BsiXComplaintChange_
 * constant, and those names are the private join getters in the implementing class. MetaEntity
 * names the base class, the binds class and the JPA wrapper used for this entity.
 */
@Table(name = "BSI_X_COMPLAINT_CHANGE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_COMPLAINT_CHANGE1", columnNames = {"ITEM_NR", "CHANGE_UID", "EVT_CHANGE"})})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiXComplaint.class, toColumn = "COMPLAINT_NR", property = BsiXComplaintChange_.joinItem),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = BsiXComplaintChange_.joinChangePerson, requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = BsiXComplaintChange_.joinChangeUser, requiresReverseJoin = false)}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, bindsClass = CoreBinds.class, jpaWrapperClass = JPA.class)
public interface IBsiXComplaintChange extends IPersistenceEntity<LcmComplaintChangeKey>, IBsiChange<LcmComplaintKey> {

  /**
   * key
   * <p>
   * Technischer Primärschlüssel, <b>auto-generated</b>
   */
  @Id
  @Column(name = "COMPLAINT_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  LcmComplaintChangeKey getKey();

  /**
   * @see #getKey()
   */
  @Override
  void setKey(LcmComplaintChangeKey key);

  /**
   * @see #getVersionId()
   */
  @Override
  void setVersionId(long versionId);

  /**
   * versionId
   * <p>
   * Versionsnummer der Daten
   */
  @Column(name = "VERSION_ID", nullable = false)
  @Override
  long getVersionId();

  /**
   * Referenz zum Reklamationsschlüssel
   */
  @Column(name = "ITEM_NR", nullable = false)
  @Override
  LcmComplaintKey getItemKey();

  /**
   * @see #getItemKey()
   */
  @Override
  void setItemKey(LcmComplaintKey itemKey);

  /**
   * changeUid
   * <p>
   * {@link Uid} der Änderung
   */
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  @Override
  Uid getChangeUid();

  /**
   * @see #getChangeUid()
   */
  @Override
  void setChangeUid(Uid changeUid);

  /**
   * Referenz zum User, welcher die Änderung getätigt hat
   */
  @Column(name = "CHANGE_USER_NR", nullable = false)
  @Override
  UserKey getChangeUserKey();

  /**
   * @see #getChangeUserKey()
   */
  @Override
  void setChangeUserKey(UserKey changeUserKey);

  /**
   * Datum und Zeit der Änderung
   */
  @Column(name = "EVT_CHANGE")
  @Temporal(value = TemporalType.TIMESTAMP)
  @Override
  Date getEvtChange();

  /**
   * @see #getEvtChange()
   */
  @Override
  void setEvtChange(Date evtChange);

  /**
   * formdataSer
   * <p>
   * Serialisierte Formulardaten
   */
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getFormdataSer();

  /**
   * @see #getFormdataSer()
   */
  void setFormdataSer(byte[] formdataSer);

  /**
   * completeFormdata
   * <p>
   * true/false, gibt an ob alle Formulardaten serialisiert wurden.
   */
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  boolean isCompleteFormdata();

  /**
   * @see #isCompleteFormdata()
   */
  void setCompleteFormdata(boolean completeFormdata);
}
