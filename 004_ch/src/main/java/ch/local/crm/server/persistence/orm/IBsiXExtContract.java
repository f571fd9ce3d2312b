/*
 * Maps one row of the BSI_X_EXT_CONTRACT table as a JPA entity, with the column mappings on the
 * property getters. The id is a single ContractKey drawn from a database sequence when the entity
 * is persisted. Two join keys, customer and bill-to, each span a type UID column and a number
 * column and are both writable. The remaining properties map one column each: code UIDs, dates,
 * amounts, four required user keys and parent references.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance stores this entity's rows with DTYPE 2000. Each of the twelve declared
 * indexes covers one column, so the type and number halves of each join key are indexed separately
 * rather than as a pair.
 */
@Table(name = "BSI_X_EXT_CONTRACT")

@javax.persistence.Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@javax.persistence.DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@javax.persistence.DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@DatabaseIndexes(indexes = {
@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX71", columnNames="CONTRACT_NO" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX72", columnNames="STATUS_UID" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX75", columnNames="ORIGIN_UID" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX77", columnNames="BILLTO_JOIN_NR" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX78", columnNames="BILLTO_JOIN_TYPE_UID" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX79", columnNames="JOIN_NR" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX80", columnNames="JOIN_TYPE_UID" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX81", columnNames="ADM_USER_NR" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX82", columnNames="VKL_USER_NR" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX83", columnNames="RD_USER_NR" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX84", columnNames="VKL_STV_USER_NR" )
,@DatabaseIndex(name = "BSI_X_EXT_CONTRACTIDX85", columnNames="EVT_CONCLUSION" )
})
public interface IBsiXExtContract extends IPersistenceEntity<ContractKey> {

	// GeneratedValue refers to the generator by the name DomainKeySequence, which has to match the
	// GenericGenerator name. That generator class receives the sequence name BSI_SEQ, an initial
	// value of 1000000000 and an increment of 1 as parameters.
	@Id
	@Column(name="CONTRACT_NR", nullable=false)
	@GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
		    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
		    @Parameter(name = "initial_value", value = "1000000000"),
		    @Parameter(name = "increment_size", value = "1")
	})
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator="DomainKeySequence")
	public ContractKey getKey();
	public void setKey(ContractKey key);

	@Column(name="CONTRACT_NO", length=60)
  public String getContractNo();
  public void setContractNo(String contractNo);

	// The customer join key maps JOIN_TYPE_UID to typeId and JOIN_NR to key0, matching the order
	// of the two lists, through the DynamicDomainRootKey type. Both columns are insertable and
	// updatable here, so setCustomerJoinKey writes them.
	@Columns(columns={
		@javax.persistence.Column(name="JOIN_TYPE_UID", nullable=false),
		@javax.persistence.Column(name="JOIN_NR", nullable=false)
	})
	@org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames({"typeId","key0"})
	@Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getCustomerJoinKey();
  public void setCustomerJoinKey(ILcmExtJoinKey joinKey);

	// The bill-to join key uses the same two-column mapping on BILLTO_JOIN_TYPE_UID and
	// BILLTO_JOIN_NR, and both columns are required.
	@Columns(columns={
		@javax.persistence.Column(name="BILLTO_JOIN_TYPE_UID", nullable=false),
		@javax.persistence.Column(name="BILLTO_JOIN_NR", nullable=false)
	})
	@org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames({"typeId","key0"})
	@Type(type = "DynamicDomainRootKey")
	public ILcmExtJoinKey getBilltoJoinKey();
	public void setBilltoJoinKey(ILcmExtJoinKey billToJoinKey);

	// STATUS_UID is required and converted through its own Uid type. ORIGIN_UID and CURRENCY_UID
	// below each use a different Uid type.
	@Type(type = "Uid_108227")
	@javax.persistence.Column(name="STATUS_UID", nullable=false)
  public Uid getStatusUid();
  public void setStatusUid(Uid statusUid);

	// Precision 15 with scale 5 leaves 10 digits before the decimal point, so 1234567890.12345
	// fits but 12345678901 does not.
	@javax.persistence.Column(name="VALUE_TOTAL", precision=15, scale=5)
	public BigDecimal getValueTotal();
	public void setValueTotal(BigDecimal valueTotal);

	// TemporalType.DATE stores only the calendar date, so any time of day on the Date is lost. The
	// same holds for EVT_RELEASE and EVT_CONCLUSION.
	@javax.persistence.Temporal(TemporalType.DATE)
	@javax.persistence.Column(name="EVT_RECEIPT")
	public Date getEvtReceipt();
	public void setEvtReceipt(Date evtReceipt);

	@javax.persistence.Temporal(TemporalType.DATE)
	@javax.persistence.Column(name="EVT_RELEASE")
	public Date getEvtRelease();
	public void setEvtRelease(Date evtRelease);

	// DURATION, CONTRACT_HASH and VERSION_ID use Long and carry no not-null rule, so null is a
	// valid value for each.
	@javax.persistence.Column(name="DURATION")
	public Long getDuration();
	public void setDuration(Long duration);

	@Type(type = "Uid_108408")
	@javax.persistence.Column(name="ORIGIN_UID", nullable=false)
  public Uid getOriginUid();
  public void setOriginUid(Uid originUid);

	@javax.persistence.Column(name="CONTRACT_HASH")
	public Long getContractHash();
	public void setContractHash(Long contractHash);

	@javax.persistence.Column(name="VERSION_ID")
	public Long getVersionId();
	public void setVersionId(Long versionId);

	@javax.persistence.Temporal(TemporalType.DATE)
	@javax.persistence.Column(name="EVT_CONCLUSION")
	public Date getEvtConclusion();
	public void setEvtConclusion(Date evtConclusion);

	// All four user-key columns are required, and each has its own index.
	@javax.persistence.Column(name="ADM_USER_NR", nullable=false)
	public UserKey getAdmUserKey();
	public void setAdmUserKey(UserKey admUserKey);

	@javax.persistence.Column(name="VKL_USER_NR", nullable=false)
	public UserKey getVklUserKey();
	public void setVklUserKey(UserKey vklUserKey);

	@javax.persistence.Column(name="RD_USER_NR", nullable=false)
	public UserKey getRdUserKey();
	public void setRdUserKey(UserKey rdUserKey);

	@javax.persistence.Column(name="VKL_STV_USER_NR", nullable=false)
	public UserKey getVklStvUserKey();
	public void setVklStvUserKey(UserKey vklStvUserKey);

	@Type(type = "Uid_71100")
	@javax.persistence.Column(name="CURRENCY_UID", nullable=false)
  public Uid getCurrencyUid();
  public void setCurrencyUid(Uid currencyUid);

	// PARENT_CONTRACT_NR is required and uses ContractKey, the same type as this entity's id.
	// PARENT_CONTRACT_NO below is a separate optional text column.
	@javax.persistence.Column(name="PARENT_CONTRACT_NR", nullable=false)
	public ContractKey getParentContractNr();
	public void setParentContractNr(ContractKey parentContractNr);

	@javax.persistence.Column(name="SUBSCRIBER", length=250)
  public String getSubscriber();
  public void setSubscriber(String subscriber);

	@javax.persistence.Column(name="PUBLISHING_MAIL", length=250)
  public String getPublishingMail();
  public void setPublishingMail(String publishingMail);

	@javax.persistence.Column(name="PARENT_CONTRACT_NO", length=60)
  public String getParentContractNo();
  public void setParentContractNo(String parentContractNo);

	
}
