/*
 * Maps table BSI_X_CONTRACT_DATA, whose rows hold extra data for a contract, linked through
 * CONTRACT_NR. Each row keeps a full-text LOB and two sets of five address keys (postal, PO box,
 * phone, fax and mail), one for the customer and one for bill-to. It also keeps a bill-to join key
 * of varying type with a free-text bill-to number, an optional webservice call time and a
 * termination reason code. MetaJoins declares a one-to-many join from CONTRACT_NR to
 * IBsiXExtContract under the property contract. MetaFinders declares a finder named find on
 * contractKey that returns a single result.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractDataKey;
import ch.local.crm.shared.contract.ContractKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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
import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single table with DTYPE 2000. Every address column and both bill-to join columns get their own
 * single-column index, so lookups by any one address key or bill-to reference can use an index.
 * X115 is a full-text index on TEXT_LOB.
 */
@javax.persistence.Table(name="BSI_X_CONTRACT_DATA")
@MetaEntity(
  superClass=org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey.class,
  jpaWrapperClass=JPA.class,
  bindsClass=CoreBinds.class
)
@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
  name="DTYPE",
  discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes={
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX100", columnNames={"CONTRACT_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX101", columnNames={"CUSTOMER_POSTAL_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX102", columnNames={"CUSTOMER_POBOX_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX103", columnNames={"CUSTOMER_PHONE_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX104", columnNames={"CUSTOMER_FAX_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX105", columnNames={"CUSTOMER_MAIL_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX107", columnNames={"BILLTO_POSTAL_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX108", columnNames={"BILLTO_POBOX_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX109", columnNames={"BILLTO_PHONE_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX110", columnNames={"BILLTO_FAX_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX111", columnNames={"BILLTO_MAIL_ADDRESS_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX112", columnNames={"BILLTO_JOIN_NR"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAX114", columnNames={"BILLTO_JOIN_NO"}),
  @DatabaseIndex(name="BSI_X_CONTRACT_DATAXF115", columnNames={"TEXT_LOB"}, fullText=true)
})
@MetaJoins(oneToMany={
  @MetaOneToMany(toEntity=IBsiXExtContract.class, fromColumn="CONTRACT_NR", toColumn="CONTRACT_NR", property="contract")
})
@MetaFinders({
  // Declared with uniqueResult=true, so find by contractKey returns a single entity rather than a
  // list, which relies on at most one row per contract key.
  @MetaFinder(propertyNames="contractKey", name="find", uniqueResult=true)
})
@SuppressWarnings("squid:S2160")
public interface IBsiXContractData extends org.eclipse.scout.rt.persistence.IPersistenceEntity<ContractDataKey> {

  // Keys come from the shared sequence BSI_SEQ through DomainKeySequenceGenerator, starting at
  // 1000000000 with step 1. IBsiXCtiStateChange draws from the same sequence, so keys in the two
  // tables never repeat each other.
  @Id
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters={
      @Parameter(name="sequence_name", value="BSI_SEQ"),
      @Parameter(name="initial_value", value="1000000000"),
      @Parameter(name="increment_size", value="1")
  }
  )
  @Column(name="CONTRACT_DATA_NR", nullable=false)
  ContractDataKey getKey();

  void setKey(ContractDataKey cDataKey);

  // Non-null; every row must point to a contract, and the join and finder both use this column.
  @Column(name="CONTRACT_NR", nullable=false)
  ContractKey getContractKey();

  void setContractKey(ContractKey contractKey);

  // Declared length 2000 * 1000 * 1000 = 2,000,000,000 characters. Lazy fetch is a hint to the
  // provider, and the FULL_TEXT_SEARCH content type matches the full-text index X115.
  @Basic(fetch=FetchType.LAZY)
  @Lob
  @Column(name="TEXT_LOB", length=2000 * 1000 * 1000)
  @ColumnContent(contentType=ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  // All five customer address columns are non-null, so each slot needs a key before insert.
  @Column(name="CUSTOMER_POSTAL_ADDRESS_NR", nullable=false)
  AddressKey getCustomerPostalAddressKey();

  void setCustomerPostalAddressKey(AddressKey addressKey);

  @Column(name="CUSTOMER_POBOX_ADDRESS_NR", nullable=false)
  AddressKey getCustomerPoBoxAddressKey();

  void setCustomerPoBoxAddressKey(AddressKey addressKey);

  @Column(name="CUSTOMER_PHONE_ADDRESS_NR", nullable=false)
  AddressKey getCustomerPhoneAddressKey();

  void setCustomerPhoneAddressKey(AddressKey addressKey);

  @Column(name="CUSTOMER_FAX_ADDRESS_NR", nullable=false)
  AddressKey getCustomerFaxAddressKey();

  void setCustomerFaxAddressKey(AddressKey addressKey);

  @Column(name="CUSTOMER_MAIL_ADDRESS_NR", nullable=false)
  AddressKey getCustomerEmailAddressKey();

  void setCustomerEmailAddressKey(AddressKey addressKey);

  // The DynamicDomainRootKey type writes typeId to BILLTO_JOIN_TYPE_UID and key0 to
  // BILLTO_JOIN_NR, so the bill-to party can be an entity of any domain type the key encodes.
  @org.hibernate.annotations.Columns(columns={
    @Column(name="BILLTO_JOIN_TYPE_UID", nullable=false),
    @Column(name="BILLTO_JOIN_NR", nullable=false),
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  IDomainRootKey getBilltoJoinKey();

  void setBilltoJoinKey(IDomainRootKey key);

  // At most 60 characters and nullable by default, unlike the bill-to join key.
  @Column(name="BILLTO_JOIN_NO", length=60)
  String getBilltoJoinNo();

  void setBilltoJoinNo(String no);

  // Like the customer set, all five bill-to address columns are non-null.
  @Column(name="BILLTO_POSTAL_ADDRESS_NR", nullable=false)
  AddressKey getBilltoPostalAddressKey();

  void setBilltoPostalAddressKey(AddressKey addressKey);

  @Column(name="BILLTO_POBOX_ADDRESS_NR", nullable=false)
  AddressKey getBilltoPoBoxAddressKey();

  void setBilltoPoBoxAddressKey(AddressKey addressKey);

  @Column(name="BILLTO_PHONE_ADDRESS_NR", nullable=false)
  AddressKey getBilltoPhoneAddressKey();

  void setBilltoPhoneAddressKey(AddressKey addressKey);

  @Column(name="BILLTO_FAX_ADDRESS_NR", nullable=false)
  AddressKey getBilltoFaxAddressKey();

  void setBilltoFaxAddressKey(AddressKey addressKey);

  @Column(name="BILLTO_MAIL_ADDRESS_NR", nullable=false)
  AddressKey getBilltoEmailAddressKey();

  void setBilltoEmailAddressKey(AddressKey addressKey);

  // Explicitly nullable, so a record may carry no webservice call time.
  @Column(name="EVT_WEBSERVICE_CALL", nullable=true)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtWebserviceCall();

  void setEvtWebserviceCall(Date evtWebserviceCall);

  // Mapped through user type Uid_131430 and non-null, so a code must be set even for contracts
  // with no termination.
  @Type(type="Uid_131430")
  @Column(name="TERMINATION_REASON_UID", nullable=false)
  Uid getTerminationReasonUid();

  void setTerminationReasonUid(Uid terminationReasonUid);

}
