/*
 * Maps one row of the complaint change table as an entity whose values live in the inherited
 * property store, read and written by name through getPropertyImpl and setPropertyImpl. The key
 * comes from a sequence generator, while the item key and change user key are plain columns. The
 * transient getBsiItem, getBsiChangeUser and getBsiChangePerson methods turn those keys into
 * entities on demand through JPA.get. Private join getters that return null exist only to tell the
 * mapping how CHANGE_USER_NR and ITEM_NR join other tables, and the property names used here match
 * the constants in BsiXComplaintChange_.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.shared.complaint.LcmComplaintChangeKey;
import ch.local.crm.shared.complaint.LcmComplaintKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Rows share a single table told apart by the integer DTYPE column, where this class takes the
 * value 2000; the index covers ITEM_NR, CHANGE_UID and EVT_CHANGE in that order.
 */
@Table(name = "BSI_X_COMPLAINT_CHANGE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_COMPLAINT_CHANGE1", columnNames = {"ITEM_NR", "CHANGE_UID", "EVT_CHANGE"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXComplaintChange extends AbstractPersistenceEntityWithSingleKey<LcmComplaintChangeKey> implements IBsiXComplaintChange {

  private static final long serialVersionUID = 1L;

  /**
   * key
   */
  @Override
  @Id
  @Column(name = "COMPLAINT_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmComplaintChangeKey getKey() {
    // The key is generated on persist from the BSI_SEQ sequence, with first value 1000000000 and
    // step 1; the property name passed here matches the constant BsiXComplaintChange_.key.
    return (LcmComplaintChangeKey) getPropertyImpl("key");
  }

  /**
   * @see #getKey()
   */
  @Override
  public void setKey(final LcmComplaintChangeKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * changeUid
   */
  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl("changeUid");
  }

  /**
   * @see BsiXComplaintChange #getChangeUid()
   */
  @Override
  public void setChangeUid(final Uid changeUid) {
    setPropertyImpl("changeUid", changeUid);
  }

  /**
   * changeUserKey
   */
  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  /**
   * @see BsiXComplaintChange #getChangeUserKey()
   */
  @Override
  public void setChangeUserKey(final UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  /**
   * completeFormdata
   */
  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata() {
    // The column is not nullable, but the property store may hold nothing before the first set, so
    // a missing value reads as false instead of failing while unboxing a null Boolean.
    Boolean b = (Boolean) getPropertyImpl("completeFormdata");
    return b != null ? (boolean) b : false;
  }

  /**
   * @see BsiXComplaintChange #isCompleteFormdata()
   */
  @Override
  public void setCompleteFormdata(final boolean completeFormdata) {
    setPropertyImpl("completeFormdata", completeFormdata);
  }

  /**
   * evtChange
   */
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  /**
   * @see BsiXComplaintChange #getEvtChange()
   */
  @Override
  public void setEvtChange(final Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  /**
   * formdataSer
   */
  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl("formdataSer");
  }

  /**
   * @see BsiXComplaintChange #getFormdataSer()
   */
  @Override
  public void setFormdataSer(final byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }

  /**
   * itemKey
   */
  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public LcmComplaintKey getItemKey() {
    return (LcmComplaintKey) getPropertyImpl("itemKey");
  }

  /**
   * @see BsiXComplaintChange #getItemKey()
   */
  @Override
  public void setItemKey(final LcmComplaintKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  /**
   * versionId
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // As with completeFormdata, an entity whose versionId was never set reports 0 rather than
    // throwing while unboxing a null Long.
    Long l = (Long) getPropertyImpl("versionId");
    return l != null ? (long) l : 0L;
  }

  /**
   * @see BsiXComplaintChange #getVersionId()
   */
  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * join changePerson
   */
  @Transient
  public BsiPerson getBsiChangePerson() {
    // A null change user key yields null here, which also keeps toPersonKey from being called on
    // null.
    if (getChangeUserKey() == null) {
      return null;
    }
    // The person is found by converting the user key to a person key, the same CHANGE_USER_NR
    // value that the person join maps onto PERSON_NR.
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Mapping-only join: it returns null and is private, so callers use getBsiChangePerson instead;
  // insertable and updatable are false because CHANGE_USER_NR is written only through
  // changeUserKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  // Empty setter that pairs with the mapping-only getter; whatever is passed is discarded.
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  /**
   * join changeUser
   */
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    // Unlike the person lookup, the user key is passed unchanged, matching the USER_NR join below.
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // Second join on the same CHANGE_USER_NR column, this time to USER_NR; it returns null and stays
  // read-only for the same reason as the person join.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  /**
   * join item
   */
  @Override
  @Transient
  public BsiXComplaint getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    // The complaint is looked up by item key on each call, since this entity holds no field for
    // it.
    return JPA.get(BsiXComplaint.class, getItemKey());
  }

  // Mapping-only join from ITEM_NR to COMPLAINT_NR; it returns null, and the column stays
  // read-only here because itemKey writes it.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "COMPLAINT_NR", insertable = false, updatable = false)
  private BsiXComplaint getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiXComplaint joinItem) {
  }
}
