/*
 * Maps one row of table BSI_X_EXT_CONTRACT to a contract entity whose key is a ContractKey drawn
 * from a sequence. Every getter and setter keeps its value in the property storage inherited from
 * AbstractPersistenceEntityWithSingleKey, looked up by a string name. Those names must match the
 * constants in BsiXExtContract_, which queries use as attribute paths. The mapping annotations sit
 * on the getters, so the persistence layer reads and writes the entity through these accessors.
 * Two join keys each span two columns through the custom type DynamicDomainRootKey.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The table uses single-table inheritance with an integer DTYPE column, and rows written through
 * this class carry the value 2000. The index list declares one named single-column index for each
 * listed column.
 */
@Table(name = "BSI_X_EXT_CONTRACT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX71", columnNames = {"CONTRACT_NO"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX72", columnNames = {"STATUS_UID"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX75", columnNames = {"ORIGIN_UID"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX77", columnNames = {"BILLTO_JOIN_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX78", columnNames = {"BILLTO_JOIN_TYPE_UID"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX79", columnNames = {"JOIN_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX80", columnNames = {"JOIN_TYPE_UID"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX81", columnNames = {"ADM_USER_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX82", columnNames = {"VKL_USER_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX83", columnNames = {"RD_USER_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX84", columnNames = {"VKL_STV_USER_NR"}),
    @DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX85", columnNames = {"EVT_CONCLUSION"})
})
public class BsiXExtContract extends AbstractPersistenceEntityWithSingleKey<ContractKey> implements IBsiXExtContract {
  // A fixed serialization version, so instances stay compatible across builds as long as this
  // value is not changed.
  private static final long serialVersionUID = 1L;

  

  
  // The key is filled on insert by the generator registered as DomainKeySequence, which receives
  // the sequence name BSI_SEQ, an initial value and an increment size as parameters. The property
  // name "key" must equal BsiXExtContract_.key.
  @Id
  @Column(name = "CONTRACT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters =  {
  	  @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public ContractKey  getKey() {
    // The cast is unchecked, so a value of another type stored under "key" fails here with a
    // ClassCastException rather than in setKey.
    return (ContractKey ) getPropertyImpl("key");
  }
  
  @Override
  public void setKey(ContractKey  key) {
    setPropertyImpl("key", key);
  }

  
  // The column is declared non-nullable, so this user key must be set before the row is inserted;
  // the same holds for every other getter marked nullable = false.
  @Column(name = "ADM_USER_NR", nullable = false)
  @Override
  public UserKey  getAdmUserKey() {
    return (UserKey ) getPropertyImpl("admUserKey");
  }
  
  @Override
  public void setAdmUserKey(UserKey  admUserKey) {
    setPropertyImpl("admUserKey", admUserKey);
  }

  
  // One key is split over two columns. ColumnPropertyNames pairs the columns in order: typeId goes
  // to BILLTO_JOIN_TYPE_UID and key0 goes to BILLTO_JOIN_NR. These sub-property names give the
  // query paths billtoJoinKey.typeId and billtoJoinKey.key0.
  @Columns(columns =  {
  	  @Column(name = "BILLTO_JOIN_TYPE_UID", nullable = false),
      @Column(name = "BILLTO_JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  @Override
  public ILcmExtJoinKey  getBilltoJoinKey() {
    return (ILcmExtJoinKey ) getPropertyImpl("billtoJoinKey");
  }
  
  @Override
  public void setBilltoJoinKey(ILcmExtJoinKey  billtoJoinKey) {
    setPropertyImpl("billtoJoinKey", billtoJoinKey);
  }

  
  // Nullable numeric column, so an unset hash reads back as null, not 0.
  @Column(name = "CONTRACT_HASH")
  @Override
  public Long getContractHash() {
    return (Long) getPropertyImpl("contractHash");
  }
  
  @Override
  public void setContractHash(Long contractHash) {
    setPropertyImpl("contractHash", contractHash);
  }

  
  // Limited to 60 characters by the column definition, the same length as PARENT_CONTRACT_NO.
  @Column(name = "CONTRACT_NO", length = 60)
  @Override
  public String getContractNo() {
    return (String) getPropertyImpl("contractNo");
  }
  
  @Override
  public void setContractNo(String contractNo) {
    setPropertyImpl("contractNo", contractNo);
  }

  
  // The column is converted by the custom Hibernate type named Uid_71100, not by default mapping,
  // so it has to be registered wherever this entity is loaded.
  @Type(type="Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  @Override
  public Uid  getCurrencyUid() {
    return (Uid ) getPropertyImpl("currencyUid");
  }
  
  @Override
  public void setCurrencyUid(Uid  currencyUid) {
    setPropertyImpl("currencyUid", currencyUid);
  }

  
  // Uses the same two-column layout as the bill-to key. Note that this property maps to the
  // unprefixed JOIN_TYPE_UID and JOIN_NR columns: typeId goes to the first and key0 to the second.
  @Columns(columns =  {
  	  @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  @Override
  public ILcmExtJoinKey  getCustomerJoinKey() {
    return (ILcmExtJoinKey ) getPropertyImpl("customerJoinKey");
  }
  
  @Override
  public void setCustomerJoinKey(ILcmExtJoinKey  customerJoinKey) {
    setPropertyImpl("customerJoinKey", customerJoinKey);
  }

  
  // A plain nullable Long; the code attaches no unit to it.
  @Column(name = "DURATION")
  @Override
  public Long getDuration() {
    return (Long) getPropertyImpl("duration");
  }
  
  @Override
  public void setDuration(Long duration) {
    setPropertyImpl("duration", duration);
  }

  
  // TemporalType.DATE keeps only the calendar date. For example, a Date holding 14:30 on some day
  // reads back as midnight of that same day. The same applies to the receipt and release dates.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CONCLUSION")
  @Override
  public Date getEvtConclusion() {
    return (Date) getPropertyImpl("evtConclusion");
  }
  
  @Override
  public void setEvtConclusion(Date evtConclusion) {
    setPropertyImpl("evtConclusion", evtConclusion);
  }

  
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_RECEIPT")
  @Override
  public Date getEvtReceipt() {
    return (Date) getPropertyImpl("evtReceipt");
  }
  
  @Override
  public void setEvtReceipt(Date evtReceipt) {
    setPropertyImpl("evtReceipt", evtReceipt);
  }

  
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_RELEASE")
  @Override
  public Date getEvtRelease() {
    return (Date) getPropertyImpl("evtRelease");
  }
  
  @Override
  public void setEvtRelease(Date evtRelease) {
    setPropertyImpl("evtRelease", evtRelease);
  }

  
  // Stored through the custom type Uid_108408 and indexed. Like the status, it must not be null.
  @Type(type="Uid_108408")
  @Column(name = "ORIGIN_UID", nullable = false)
  @Override
  public Uid  getOriginUid() {
    return (Uid ) getPropertyImpl("originUid");
  }
  
  @Override
  public void setOriginUid(Uid  originUid) {
    setPropertyImpl("originUid", originUid);
  }

  
  @Column(name = "PARENT_CONTRACT_NO", length = 60)
  @Override
  public String getParentContractNo() {
    return (String) getPropertyImpl("parentContractNo");
  }
  
  @Override
  public void setParentContractNo(String parentContractNo) {
    setPropertyImpl("parentContractNo", parentContractNo);
  }

  
  // Typed as a ContractKey and non-nullable. It is kept beside the free-text PARENT_CONTRACT_NO,
  // and the code does not keep the two in step.
  @Column(name = "PARENT_CONTRACT_NR", nullable = false)
  @Override
  public ContractKey  getParentContractNr() {
    return (ContractKey ) getPropertyImpl("parentContractNr");
  }
  
  @Override
  public void setParentContractNr(ContractKey  parentContractNr) {
    setPropertyImpl("parentContractNr", parentContractNr);
  }

  
  // Up to 250 characters, as is SUBSCRIBER.
  @Column(name = "PUBLISHING_MAIL", length = 250)
  @Override
  public String getPublishingMail() {
    return (String) getPropertyImpl("publishingMail");
  }
  
  @Override
  public void setPublishingMail(String publishingMail) {
    setPropertyImpl("publishingMail", publishingMail);
  }

  
  @Column(name = "RD_USER_NR", nullable = false)
  @Override
  public UserKey  getRdUserKey() {
    return (UserKey ) getPropertyImpl("rdUserKey");
  }
  
  @Override
  public void setRdUserKey(UserKey  rdUserKey) {
    setPropertyImpl("rdUserKey", rdUserKey);
  }

  
  @Type(type="Uid_108227")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public Uid  getStatusUid() {
    return (Uid ) getPropertyImpl("statusUid");
  }
  
  @Override
  public void setStatusUid(Uid  statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  
  @Column(name = "SUBSCRIBER", length = 250)
  @Override
  public String getSubscriber() {
    return (String) getPropertyImpl("subscriber");
  }
  
  @Override
  public void setSubscriber(String subscriber) {
    setPropertyImpl("subscriber", subscriber);
  }

  
  // Precision 15 with scale 5 leaves ten digits before the decimal point and five after it. For
  // example, 1234567890.12345 fits, while an eleven-digit integer part does not.
  @Column(name = "VALUE_TOTAL", precision = 15, scale = 5)
  @Override
  public BigDecimal getValueTotal() {
    return (BigDecimal) getPropertyImpl("valueTotal");
  }
  
  @Override
  public void setValueTotal(BigDecimal valueTotal) {
    setPropertyImpl("valueTotal", valueTotal);
  }

  
  // An ordinary column without @Version, so JPA does not use it for optimistic locking; any
  // increment has to come from calling code.
  @Column(name = "VERSION_ID")
  @Override
  public Long getVersionId() {
    return (Long) getPropertyImpl("versionId");
  }
  
  @Override
  public void setVersionId(Long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  
  // This user key and the three others each have their own single-column index and are all
  // non-nullable.
  @Column(name = "VKL_STV_USER_NR", nullable = false)
  @Override
  public UserKey  getVklStvUserKey() {
    return (UserKey ) getPropertyImpl("vklStvUserKey");
  }
  
  @Override
  public void setVklStvUserKey(UserKey  vklStvUserKey) {
    setPropertyImpl("vklStvUserKey", vklStvUserKey);
  }

  
  @Column(name = "VKL_USER_NR", nullable = false)
  @Override
  public UserKey  getVklUserKey() {
    return (UserKey ) getPropertyImpl("vklUserKey");
  }
  
  @Override
  public void setVklUserKey(UserKey  vklUserKey) {
    setPropertyImpl("vklUserKey", vklUserKey);
  }

  
}
