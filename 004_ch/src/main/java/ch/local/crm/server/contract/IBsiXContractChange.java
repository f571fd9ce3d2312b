/*
 * Meta-description of the contract change entity, from which the persistence layer works. It
 * repeats the table, index, inheritance and column annotations that BsiXContractChange carries,
 * and through MetaEntity it names the base class, JPA wrapper and binds class to use. It combines
 * the generic entity contract keyed by ContractChangeKey with IBsiChange over ContractKey, which
 * ties each change record to one contract item.
 */
package ch.local.crm.server.contract;

import ch.local.crm.server.persistence.orm.IBsiXExtContract;
import ch.local.crm.shared.contract.ContractChangeKey;
import ch.local.crm.shared.contract.ContractKey;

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

@Table(name = "BSI_X_CONTRACT_CHANGE")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_CONTRACT_CHANGEX1", columnNames = { "ITEM_NR", "CHANGE_UID", "EVT_CHANGE" }) })
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiXExtContract.class, toColumn = "CONTRACT_NR", property = "joinItem"),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinChangePerson", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "CHANGE_USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinChangeUser", requiresReverseJoin = false)
}, oneToMany = {
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXContractChange extends IPersistenceEntity<ContractChangeKey>, IBsiChange<ContractKey> {

  // Same key generation as the entity class: the BSI_SEQ sequence through
  // DomainKeySequenceGenerator, with first value 1000000000 and step 1.
  @Override
  @Id
  @Column(name = "CONTRACT_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ContractChangeKey getKey();

  @Override
  public void setKey(ContractChangeKey key);

  @Override
  public void setVersionId(long versionId);

  // VERSION_ID may not be null. The entity class reads an unset value as 0.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public ContractKey getItemKey();

  @Override
  public void setItemKey(ContractKey itemKey);

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid();

  @Override
  public void setChangeUid(Uid changeUid);

  // CHANGE_USER_NR is required and is the source column of both the person join and the user join.
  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey();

  @Override
  public void setChangeUserKey(UserKey changeUserKey);

  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange();

  @Override
  public void setEvtChange(Date evtChange);

  // Besides EVT_CHANGE, which sets no nullable flag, this is the only column that allows null. Its
  // declared length limit is 2000000000, and its content is marked as serialized data.
  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer();

  @Override
  public void setFormdataSer(byte[] formdataSer);

  // With precision 1 and scale 0, the flag is stored as a one-digit number.
  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata();

  @Override
  public void setCompleteFormdata(boolean completeFormdata);

}
