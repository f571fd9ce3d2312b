/*
 * Maps the BSI_X_COLLECTION_CHANGE table, where each row records one change to a collection entry:
 * ITEM_NR holds the collection's key, with the change kind, status, type, the user who made it, a
 * timestamp, a version number and optional serialized form data. Values live in the inherited
 * property store, as in BsiXCollection. The related user, person and collection are loaded on
 * demand by the @Transient getters, which call JPA.get with the stored keys. The private join
 * accessors return null and ignore their argument, so they serve only as join paths for queries.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.collection.LcmCollectionChangeKey;
import ch.local.crm.shared.collection.LcmCollectionKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The composite index on ITEM_NR, CHANGE_UID and EVT_CHANGE supports listing the changes of one
 * collection by kind and time.
 */
@Table(name = "BSI_X_COLLECTION_CHANGE")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_COLLECTION_CHANGEX1", columnNames = {"ITEM_NR", "CHANGE_UID", "EVT_CHANGE"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCollectionChange extends AbstractPersistenceEntityWithSingleKey<LcmCollectionChangeKey> implements IBsiXCollectionChange {

  private static final long serialVersionUID = 1L;

  // The key comes from the same BSI_SEQ sequence as BsiXCollection, but with an initial value of
  // 1000000000 instead of 100000.
  @Id
  @Column(name = "COLLECTION_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public LcmCollectionChangeKey getKey() {
    return (LcmCollectionChangeKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmCollectionChangeKey key) {
    setPropertyImpl("key", key);
  }

  @Type(type = "Uid_137735")
  @Column(name = "AGREEMENT_UID", nullable = false)
  @Override
  public Uid getAgreementUid() {
    return (Uid)getPropertyImpl("agreementUid");
  }

  @Override
  public void setAgreementUid(Uid agreementUid) {
    setPropertyImpl("agreementUid", agreementUid);
  }

  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  @Override
  public Uid getChangeUid() {
    return (Uid)getPropertyImpl("changeUid");
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl("changeUid", changeUid);
  }

  @Column(name = "CHANGE_USER_NR", nullable = false)
  @Override
  public UserKey getChangeUserKey() {
    return (UserKey)getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isCompleteFormdata() {
    Boolean value = (Boolean)getPropertyImpl("completeFormdata");
    // A flag that was never set gives false rather than a NullPointerException from unboxing, so a
    // new entity reads false until setCompleteFormdata is called.
    return (value != null)?(value):(false);
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl("completeFormdata", completeFormdata);
  }

  // TIMESTAMP keeps the time of day, unlike the DATE columns of BsiXCollection, so changes made on
  // the same day can still be ordered.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public java.util.Date getEvtChange() {
    return (java.util.Date)getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(java.util.Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  // The serialized form data may be null and is a lazily loaded large object, so reading it can
  // cost a separate fetch.
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Override
  public byte[] getFormdataSer() {
    return (byte[])getPropertyImpl("formdataSer");
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }

  @Column(name = "ITEM_NR", nullable = false)
  @Override
  public LcmCollectionKey getItemKey() {
    return (LcmCollectionKey)getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(LcmCollectionKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  @Type(type = "Uid_137733")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid getStatusUid() {
    return (Uid)getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Type(type = "Uid_137734")
  @Column(name = "TYPE_UID", nullable = false)
  @Override
  public Uid getTypeUid() {
    return (Uid)getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    // An unset version reads as 0, the same way a missing completeFormdata reads as false.
    return (value != null)?(value):(0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // @Transient keeps this out of the column mapping.
  @Transient
  public BsiPerson getBsiChangePerson() {
    // The null check is needed because the next line calls toPersonKey on the key, which would
    // fail on a missing user.
    if (getChangeUserKey() == null) {
      return null;
    }
    // The change user's number is converted to a person key, which matches the join below, where
    // CHANGE_USER_NR refers to PERSON_NR.
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // This join can be used only in queries: insertable and updatable are false, so CHANGE_USER_NR
  // is written only through setChangeUserKey, and the accessors return null or discard their
  // value.
  @ManyToOne
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {return null;}
    private void setJoinChangePerson(BsiPerson joinChangePerson) {}
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // This is a second query-only join on the same CHANGE_USER_NR column, this time against USER_NR.
  // At runtime getBsiChangeUser loads the user by its key.
  @ManyToOne
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {return null;}
    private void setJoinChangeUser(BsiUser joinChangeUser) {}
  // The collection is looked up again by ITEM_NR each time this is called, and a missing item key
  // gives null.
  @Override
  @Transient
  public BsiXCollection getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiXCollection.class, getItemKey());
  }

  // This is a query-only join from ITEM_NR to the collection's COLLECTION_NR, and it follows the
  // same pattern as the user and person joins above.
  @ManyToOne
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "ITEM_NR", referencedColumnName = "COLLECTION_NR", insertable = false, updatable = false)
  private BsiXCollection getJoinItem() {return null;}
    private void setJoinItem(BsiXCollection joinItem) {}
}
