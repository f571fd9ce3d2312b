/*
 * Maps one change entry for a receipt to a row of BSI_X_RECEIPT_CHANGE: a change Uid, the receipt
 * key, the changing user, change and due times, a version number and an optional serialized
 * form-data blob. Each column value sits in the base class's property store, read and written
 * through getPropertyImpl and setPropertyImpl under names from BsiXReceiptChange_. Transient
 * getters turn the stored user and receipt keys into entities on demand with JPA.get. The private
 * accessor pairs only declare read-only joins over the same columns.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType;
import ch.local.crm.shared.receipt.LcmReceiptChangeKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index runs ITEM_NR, CHANGE_UID, EVT_CHANGE in that order, so lookups by receipt alone or
 * narrowed further can use it. DTYPE holds 2000 for this class in the single table.
 */
@Table(name = "BSI_X_RECEIPT_CHANGE")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_X_RECEIPT_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXReceiptChange extends AbstractPersistenceEntityWithSingleKey<LcmReceiptChangeKey> implements IBsiXReceiptChange {
  private static final long serialVersionUID = 1L;

  // Sets the change time to creation time and the changer to InterfaceUserCode.USER_KEY, the same
  // values the MetaDefaultValue annotations declare, so a row saved without setting them still
  // fills the non-null CHANGE_USER_NR.
  public BsiXReceiptChange() {
    setEvtChange(new Date());
    setChangeUserKey(LcmTechnicalUserCodeType.InterfaceUserCode.USER_KEY);
  }

  // Keys come from sequence BSI_SEQ through the domain key sequence generator, starting at
  // 1000000000 and stepping by 1.
  @Override
  @Id
  @Column(name = "RECEIPT_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmReceiptChangeKey getKey() {
    return (LcmReceiptChangeKey) getPropertyImpl(BsiXReceiptChange_.key);
  }

  @Override
  public void setKey(LcmReceiptChangeKey key) {
    setPropertyImpl(BsiXReceiptChange_.key, key);
  }

  // CHANGE_UID is non-null and the constructor leaves it unset, so every new change needs
  // setChangeUid before saving. Uid_75965 names the Hibernate type that converts it.
  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl(BsiXReceiptChange_.changeUid);
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl(BsiXReceiptChange_.changeUid, changeUid);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  @MetaDefaultValue(java = "ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType.InterfaceUserCode.USER_KEY", sql = "6")
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl(BsiXReceiptChange_.changeUserKey);
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl(BsiXReceiptChange_.changeUserKey, changeUserKey);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata() {
    // An unset property reads as false instead of failing on unboxing.
    Boolean value = (Boolean) getPropertyImpl(BsiXReceiptChange_.completeFormdata);
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl(BsiXReceiptChange_.completeFormdata, completeFormdata);
  }

  // Kept with time of day (TIMESTAMP), unlike EVT_DUE. It is null only if a caller clears the
  // constructor's value.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  public Date getEvtChange() {
    return (Date) getPropertyImpl(BsiXReceiptChange_.evtChange);
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl(BsiXReceiptChange_.evtChange, evtChange);
  }

  // TemporalType.DATE keeps only the calendar day, so a due time of 14:30 reads back as midnight
  // of that day after a reload.
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_DUE")
  public Date getEvtDue() {
    return (Date) getPropertyImpl(BsiXReceiptChange_.evtDue);
  }

  @Override
  public void setEvtDue(Date evtDue) {
    setPropertyImpl(BsiXReceiptChange_.evtDue, evtDue);
  }

  // Nullable serialized form data, mapped as a lazily fetched LOB; this getter makes no copy of
  // the array.
  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl(BsiXReceiptChange_.formdataSer);
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl(BsiXReceiptChange_.formdataSer, formdataSer);
  }

  // ITEM_NR is non-null and doubles as the join column of getJoinItem and the key for getBsiItem.
  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public LcmReceiptKey getItemKey() {
    return (LcmReceiptKey) getPropertyImpl(BsiXReceiptChange_.itemKey);
  }

  @Override
  public void setItemKey(LcmReceiptKey itemKey) {
    setPropertyImpl(BsiXReceiptChange_.itemKey, itemKey);
  }

  @Override
  @Type(type = "Uid_121671")
  @Column(name = "OVERDUE_BLOCK_RECEIPT_UID", nullable = false)
  public Uid getOverdueBlockReceiptUid() {
    // Non-null with no default, so like CHANGE_UID it must be set before saving.
    return (Uid) getPropertyImpl(BsiXReceiptChange_.overdueBlockReceiptUid);
  }

  @Override
  public void setOverdueBlockReceiptUid(Uid overdueBlockReceiptUid) {
    setPropertyImpl(BsiXReceiptChange_.overdueBlockReceiptUid, overdueBlockReceiptUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A plain column maintained by callers, not a JPA @Version; an unset value reads as 0.
    Long value = (Long) getPropertyImpl(BsiXReceiptChange_.versionId);
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiXReceiptChange_.versionId, versionId);
  }

  // Converts the stored user key with toPersonKey and loads the person by it. Returns null without
  // a lookup when no user key is set.
  @Transient
  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Declares a read-only many-to-one join from CHANGE_USER_NR to PERSON_NR for queries through
  // joinChangePerson. Insertable and updatable are false because getChangeUserKey alone writes
  // that column, and this accessor pair holds no value.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  @SuppressWarnings({ "unused", "deprecation" })
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  // Loads the user by the UserKey as it is, without the person conversion used above; null when no
  // key is set.
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // Same read-only join over CHANGE_USER_NR, here to USER_NR.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  @SuppressWarnings({ "unused", "deprecation" })
  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  // Loads the receipt as BsiXExtReceipt by the item key; null when the item key is unset.
  @Override
  @Transient
  public BsiXExtReceipt getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiXExtReceipt.class, getItemKey());
  }

  // Read-only join from ITEM_NR to RECEIPT_NR, named joinItem in BsiXReceiptChange_.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "RECEIPT_NR", insertable = false, updatable = false)
  private BsiXExtReceipt getJoinItem() {
    return null;
  }

  @SuppressWarnings({ "unused", "deprecation" })
  private void setJoinItem(BsiXExtReceipt joinItem) {
  }
}
