/*
 * JPA entity for one row of BSI_X_CONTRACT_CHANGE, a recorded change to a contract item. Every
 * column getter and setter reads or writes the inherited property store through getPropertyImpl
 * and setPropertyImpl, keyed by the name constants in BsiXContractChange_. Rows share one table
 * with other types, told apart by the integer DTYPE column, and this class takes value 2000. The
 * public Bsi* getters load the related person, user or contract on demand through JPA.get. The
 * private join accessors only describe the joins to the mapping and always return null.
 */
package ch.local.crm.server.contract;

import ch.local.crm.server.persistence.orm.BsiXExtContract;
import ch.local.crm.shared.contract.ContractChangeKey;
import ch.local.crm.shared.contract.ContractKey;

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

@Table(name = "BSI_X_CONTRACT_CHANGE")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_CONTRACT_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXContractChange extends AbstractPersistenceEntityWithSingleKey<ContractChangeKey> implements IBsiXContractChange {

  private static final long serialVersionUID = 1L;

  // New keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, starting at
  // 1000000000 and increasing by 1.
  @Override
  @Id
  @Column(name = "CONTRACT_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ContractChangeKey getKey() {
    return (ContractChangeKey) getPropertyImpl(BsiXContractChange_.key);
  }

  @Override
  public void setKey(ContractChangeKey key) {
    setPropertyImpl(BsiXContractChange_.key, key);
  }

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl(BsiXContractChange_.changeUid);
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl(BsiXContractChange_.changeUid, changeUid);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl(BsiXContractChange_.changeUserKey);
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl(BsiXContractChange_.changeUserKey, changeUserKey);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata() {
    // An unset property reads as false rather than failing when the null Boolean is unboxed.
    Boolean value = (Boolean) getPropertyImpl(BsiXContractChange_.completeFormdata);
    return value != null ? (boolean) value : false;
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl(BsiXContractChange_.completeFormdata, completeFormdata);
  }

  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date) getPropertyImpl(BsiXContractChange_.evtChange);
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl(BsiXContractChange_.evtChange, evtChange);
  }

  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl(BsiXContractChange_.formdataSer);
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl(BsiXContractChange_.formdataSer, formdataSer);
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public ContractKey getItemKey() {
    return (ContractKey) getPropertyImpl(BsiXContractChange_.itemKey);
  }

  @Override
  public void setItemKey(ContractKey itemKey) {
    setPropertyImpl(BsiXContractChange_.itemKey, itemKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiXContractChange_.versionId);
    // An unset version reads as 0 rather than failing when the null Long is unboxed.
    return value != null ? (long) value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiXContractChange_.versionId, versionId);
  }

  // Returns null without a query when no user key is set. Otherwise it loads the person whose key
  // is derived from the user key by toPersonKey.
  @Transient
  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {
      return null;
    }

    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Maps CHANGE_USER_NR to the person's PERSON_NR for joins only. The mapping is neither
  // insertable nor updatable, so the column is written through changeUserKey alone. The ForeignKey
  // name "none" tells Hibernate not to create a foreign key constraint. The getter returns null
  // and the setter discards its argument.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", updatable = false, insertable = false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  // Returns null when no user key is set; otherwise it loads the user directly by the user key.
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }

    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // The same CHANGE_USER_NR column is joined a second time, here to USER_NR, using the same
  // read-only pattern as the person join.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", updatable = false, insertable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  // Returns null when no item key is set; otherwise it loads the contract whose key is the item
  // key.
  @Transient
  @Override
  public BsiXExtContract getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }

    return JPA.get(BsiXExtContract.class, getItemKey());
  }

  // Join from ITEM_NR to the contract's CONTRACT_NR, read-only and without a foreign key
  // constraint. Like the other join accessors, it holds no value.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "CONTRACT_NR", updatable = false, insertable = false)
  private BsiXExtContract getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiXExtContract joinItem) {
  }

}
