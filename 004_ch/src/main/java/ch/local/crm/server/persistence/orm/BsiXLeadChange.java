/*
 * JPA entity for one row of BSI_X_LEAD_CHANGE, a recorded change to a lead. Every persistent value
 * lives in the base class's property map, read with getPropertyImpl and written with
 * setPropertyImpl under the same string names that BsiXLeadChange_ lists. The transient getters
 * turn the stored user and item keys into loaded BsiPerson, BsiUser or BsiXLead objects through
 * JPA.get. The private join getters and setters map the same columns as many-to-one associations
 * that queries can join on; they never hold data.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lead.LcmLeadChangeKey;
import ch.local.crm.shared.lead.LcmLeadKey;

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
 * The index covers ITEM_NR, CHANGE_UID and EVT_CHANGE, and rows of this class carry the integer
 * 2000 in the DTYPE discriminator column of the single inheritance table.
 */
@Table(name = "BSI_X_LEAD_CHANGE")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_LEAD_CHANGEX1", columnNames = {
    "ITEM_NR",
    "CHANGE_UID",
    "EVT_CHANGE"
})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXLeadChange extends AbstractPersistenceEntityWithSingleKey<LcmLeadChangeKey> implements IBsiXLeadChange {

  private static final long serialVersionUID = 1L;

  // The key is drawn from sequence BSI_SEQ through the named generator class, starting at
  // 1000000000 and stepping by 1, so the first saved row gets 1000000000 and the next 1000000001.
  @Override
  @Id()
  @Column(name = "LEAD_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmLeadChangeKey getKey() {
    return (LcmLeadChangeKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmLeadChangeKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid)getPropertyImpl("changeUid");
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl("changeUid", changeUid);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey)getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey key) {
    setPropertyImpl("changeUserKey", key);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata() {
    // A value that was never set reads as null from the property map, and unboxing that null would
    // throw, so it is mapped to false here.
    Boolean value = (Boolean) getPropertyImpl("completeFormdata");
    return value != null ? value : false;
  }

  @Override
  public void setCompleteFormdata(boolean b) {
    setPropertyImpl("completeFormdata", b);
  }

  @Override
  @Column(name = "EVT_CHANGE", nullable = true)
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date)getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date dateTime) {
    setPropertyImpl("evtChange", dateTime);
  }

  // The serialized form data is a large object loaded lazily, so reading other columns does not
  // fetch it; it may be null.
  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2_000_000_000)
  @Lob()
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[])getPropertyImpl("formdataSer");
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public LcmLeadKey getItemKey() {
    return (LcmLeadKey)getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(LcmLeadKey key) {
    setPropertyImpl("itemKey", key);
  }

  @Override
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey() {
    return (UserKey)getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey key) {
    setPropertyImpl("responsibleUserKey", key);
  }

  @Override
  @Type(type = "Uid_128549")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid)getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid uid) {
    setPropertyImpl("statusUid", uid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // As with completeFormdata, an unset version reads as 0 rather than failing on unboxing.
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long l) {
    setPropertyImpl("versionId", l);
  }

  @Transient
  public BsiPerson getBsiChangePerson() {
    // With no change user there is nothing to load, so null is returned before toPersonKey is
    // called on a null key.
    if (getChangeUserKey() == null) {return null;}
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Read-only association from CHANGE_USER_NR to PERSON_NR; insertable and updatable are false, so
  // the column is written only through setChangeUserKey, and the null getter with its empty setter
  // just lets queries join on joinChangePerson.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {return null; }
  private void setJoinChangePerson(BsiPerson p) {}

  @Transient
  public BsiUser getBsiChangeUser() {
    // The user key is used directly as the BsiUser id, unlike getBsiChangePerson, which converts
    // it to a person key first.
    if (getChangeUserKey() == null) {return null;}
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // Same column as the person join, but matched to USER_NR so queries can join the user record
  // through joinChangeUser.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {return null; }
  private void setJoinChangeUser(BsiUser p) {}

  /**
   * {@inheritDoc}
   */
  @Override
  @Transient
  public BsiXLead getBsiItem() {
    // Returns null when no item key is set, otherwise loads the lead whose key equals ITEM_NR.
    if (getItemKey() == null) {return null;}
    return JPA.get(BsiXLead.class, getItemKey());
  }

  // Read-only join from ITEM_NR to the lead's LEAD_NR; the column itself is written only through
  // setItemKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "LEAD_NR", insertable = false, updatable = false)
  private BsiXLead getJoinItem() {return null; }
  private void setJoinItem(BsiXLead p) {}

}
