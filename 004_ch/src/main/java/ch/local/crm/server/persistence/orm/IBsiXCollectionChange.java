/*
 * Maps BSI_X_COLLECTION_CHANGE, the change rows of a collection case. ITEM_NR holds the
 * LcmCollectionKey of the case, CHANGE_UID the kind of change, CHANGE_USER_NR the acting user and
 * EVT_CHANGE its time. Besides the serialized form data and its completeness flag, each row stores
 * status, type and agreement using the same Hibernate Uid types as IBsiXCollection. Those three
 * values of the case can therefore be queried on a change row without deserializing the form data.
 * The interface fulfils IBsiChange for LcmCollectionKey items, with mapping on the getters and a
 * same-named setter for each.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.collection.LcmCollectionChangeKey;
import ch.local.crm.shared.collection.LcmCollectionKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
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
 * The index on ITEM_NR, CHANGE_UID and EVT_CHANGE fits reading one case's changes by kind and
 * time. joinItem links ITEM_NR to COLLECTION_NR of IBsiXCollection and, unlike the two user joins,
 * leaves requiresReverseJoin at the annotation's default. CHANGE_USER_NR is joined twice, to
 * PERSON_NR of IBsiPerson and to USER_NR of IBsiUser, so either view of the acting user is
 * available. DTYPE 2000 identifies this type under single-table inheritance. Keys come from
 * BSI_SEQ from 1000000000 upward in steps of 1.
 */
@Table(name = "BSI_X_COLLECTION_CHANGE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_COLLECTION_CHANGEX1", columnNames = {"ITEM_NR",
    "CHANGE_UID", "EVT_CHANGE"})})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiXCollection.class, toColumn = "COLLECTION_NR", property = "joinItem"),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false)},
    oneToMany = {})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXCollectionChange extends IPersistenceEntity<LcmCollectionChangeKey>, IBsiChange<LcmCollectionKey> {
  /**
   * key
   */
  @Id
  @Column(name = "COLLECTION_CHANGE_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")})
  LcmCollectionChangeKey getKey();

  /**
   * key
   */
  void setKey(LcmCollectionChangeKey id);

  // Setter for VERSION_ID, whose column mapping is on getVersionId below. The primitive long type
  // means null can never be stored, in line with nullable = false.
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
  LcmCollectionKey getItemKey();

  /**
   * Item
   */
  void setItemKey(LcmCollectionKey t);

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
   * Status
   */
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_137733")
  Uid getStatusUid();

  /**
   * Status
   */
  void setStatusUid(Uid u);

  /**
   * Type
   */
  @Column(name = "TYPE_UID", nullable = false)
  @Type(type = "Uid_137734")
  Uid getTypeUid();

  /**
   * Type
   */
  void setTypeUid(Uid u);

  /**
   * Agreement
   */
  @Column(name = "AGREEMENT_UID", nullable = false)
  @Type(type = "Uid_137735")
  Uid getAgreementUid();

  /**
   * Agreement
   */
  void setAgreementUid(Uid u);
}
