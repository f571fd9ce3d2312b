/*
 * Records one change to a receipt, as an IBsiChange keyed by the receipt key. Each row names the
 * changed receipt, a change uid, the user and the time of the change, and an optional lazily
 * loaded serialized form-data blob with a completeness flag. It also keeps the receipt's due date
 * and overdue-block uid as they were stored with that change. The key and the two defaulted
 * columns are filled by the generator and the defaults, so callers set the item, the change uid,
 * the overdue-block uid and the completeness flag.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.receipt.LcmReceiptChangeKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index on ITEM_NR, CHANGE_UID and EVT_CHANGE fits lookups of one receipt's changes of one
 * kind ordered by time. CHANGE_USER_NR is joined twice: to the person entity via PERSON_NR and to
 * the user entity via USER_NR, both with requiresReverseJoin set to false.
 */
@Table(name = "BSI_X_RECEIPT_CHANGE")
@DatabaseIndexes(indexes = { 
    @DatabaseIndex(name = "BSI_X_RECEIPT_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" }) 
})
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiXExtReceipt.class, toColumn = "RECEIPT_NR", property = "joinItem"),
  @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false),
  @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false),
}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXReceiptChange extends IPersistenceEntity<LcmReceiptChangeKey>, IBsiChange<LcmReceiptKey> {

  // Generated from the shared sequence starting at 1000000000 with step 1, so new rows need no key
  // set by hand.
  @Id
  @Column(name = "RECEIPT_CHANGE_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmReceiptChangeKey getKey();

  public void setKey(LcmReceiptChangeKey key);

  /**
   * Entity VersionId
   */
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // A primitive long, so an unset value is 0 rather than null.
  public void setVersionId(long versionId);

  @Column(name = "ITEM_NR", nullable = false)
  public LcmReceiptKey getItemKey();

  public void setItemKey(LcmReceiptKey itemKey);

  @Column(name = "CHANGE_UID", nullable = false)
  @Type(type = "Uid_75965")
  public Uid getChangeUid();

  public void setChangeUid(Uid changeCode);

  // Java and SQL keep separate defaults: the InterfaceUserCode constant and the literal 6, so
  // changing one does not change the other.
  @Column(name = "CHANGE_USER_NR", nullable = false)
  @MetaDefaultValue(java = "ch.local.crm.shared.configuration.code.LcmTechnicalUserCodeType.InterfaceUserCode.USER_KEY", sql = "6")
  public UserKey getChangeUserKey();

  public void setChangeUserKey(UserKey changeUser);

  // Defaults to the current time in Java and to sysdate in SQL. TIMESTAMP keeps the time of day,
  // while EVT_DUE maps only the date.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  public Date getEvtChange();

  public void setEvtChange(Date evtChange);

  // The serialized blob is a lazy LOB, so loading many change rows does not pull their form data.
  // It may be null.
  @Column(name = "FORMDATA_SER", length = 2000000000, nullable = true)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Lob
  public byte[] getFormdataSer();

  public void setFormdataSer(byte[] formdataSer);

  // A primitive boolean in a one-digit numeric column, so it is never null.
  @Column(name = "IS_COMPLETE_FORMDATA", scale = 0, precision = 1, nullable = false)
  public boolean isCompleteFormdata();

  public void setCompleteFormdata(boolean isFullSnapshot);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_DUE")
  public Date getEvtDue();

  public void setEvtDue(Date evtDue);

  // Non-null and read through the custom type Uid_121671, so every change row needs a value.
  @Column(name = "OVERDUE_BLOCK_RECEIPT_UID", nullable = false)
  @Type(type = "Uid_121671")
  public Uid getOverdueBlockReceiptUid();

  public void setOverdueBlockReceiptUid(Uid overdueBlockReceiptUid);

}
