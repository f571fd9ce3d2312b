/*
 * Maps one row of table BSI_X_EXT_INVOICE to an invoice entity through JPA and Hibernate
 * annotations on getter and setter pairs. The interface holds no logic of its own: each property's
 * column, nullability, length and type conversion come only from the annotations on its getter.
 * The primary key is an LcmInvoiceKey drawn from a database sequence on persist. The invoice
 * points at other records by key: an original invoice, an accumulative invoice, a contract, and
 * two external join keys that each span two columns. Dates are split into day-only and timestamp
 * columns by their @Temporal setting.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_EXT_INVOICE")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(columnNames = { "ORIGINAL_INVOICE_NR" }, name = "BSI_X_EXT_INVOICEX1")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class, 
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
public interface IBsiXExtInvoice extends IPersistenceEntity<LcmInvoiceKey> {


  // The key is assigned when the entity is persisted, by the generator class named in the strategy
  // string, which reads sequence BSI_SEQ. Its parameters ask for a start of 1000000000 and a step
  // of 1, so each insert takes one sequence value. Because the generator is named by a string,
  // renaming that class is not caught by the compiler.
  @Id
  @Column(name = "INVOICE_NR", nullable = false)
  @GenericGenerator(
    name = "DomainKeySequence",
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
    }
  )
  @GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmInvoiceKey getKey();

  void setKey(LcmInvoiceKey key);

  @Column(name = "INVOICE_NO", length = 60)
  String getInvoiceNo();

  void setInvoiceNo(String value);

  // TemporalType.DATE keeps only the calendar day, so any time of day set on this Date is not
  // stored. EVT_STATUS and EVT_ACCOUNTING below are TIMESTAMP and do keep it.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_DATE", nullable = false)
  Date getEvtDate();

  void setEvtDate(Date value);

  @Column(name = "CREDIT_AMOUNT_INCL_VAT")
  java.math.BigDecimal getCreditAmountInclVat();

  void setCreditAmountInclVat(java.math.BigDecimal value);

  @Column(name = "CREDIT_AMOUNT_EXCL_VAT")
  java.math.BigDecimal getCreditAmountExclVat();

  void setCreditAmountExclVat(java.math.BigDecimal value);

  @Column(name = "AMOUNT_INCL_VAT", nullable = false)
  java.math.BigDecimal getAmountInclVat();

  void setAmountInclVat(java.math.BigDecimal value);

  @Column(name = "AMOUNT_EXCL_VAT")
  java.math.BigDecimal getAmountExclVat();

  void setAmountExclVat(java.math.BigDecimal value);

  // ORIGINAL_INVOICE_NR is the column indexed in the table annotation. Like INVOICE_NR, it maps an
  // LcmInvoiceKey, so both columns hold keys of the same kind.
  @Column(name = "ORIGINAL_INVOICE_NR", nullable = false)
  LcmInvoiceKey getOriginalInvoiceKey();

  void setOriginalInvoiceKey(LcmInvoiceKey value);

  @Column(name = "ORIGINAL_VOUCHER_NO", length = 60)
  String getOriginalVoucherNo();

  void setOriginalVoucherNo(String value);

  @Column(name = "CUST_SERVICE_CASE_ID", length = 60)
  String getCustomerServiceCaseId();

  void setCustomerServiceCaseId(String value);

  @Type(type = "Uid_108396")
  @Column(name = "TYPE_UID", nullable = false)
  Uid getTypeUid();

  void setTypeUid(Uid value);

  @Type(type = "Uid_108581")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid value);

  // Hibernate's @Columns spreads the key across two columns, and @ColumnPropertyNames pairs them
  // with the key's properties by position: BILLTO_JOIN_TYPE_UID takes typeId and BILLTO_JOIN_NR
  // takes key0. Reordering either list would swap the two values in the table. getCustomerJoinKey
  // below uses the same pattern.
  @Columns(columns = {
    @Column(name = "BILLTO_JOIN_TYPE_UID", nullable = false),
    @Column(name = "BILLTO_JOIN_NR", nullable = false) })

  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getBilltoJoinKey();

  void setBilltoJoinKey(ILcmExtJoinKey value);

  @Columns(columns = {
    @Column(name = "JOIN_TYPE_UID", nullable = false),
    @Column(name = "JOIN_NR", nullable = false) })

  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getCustomerJoinKey();

  void setCustomerJoinKey(ILcmExtJoinKey value);

  @Column(name = "INVOICE_HASH")
  Long getInvoiceHash();

  void setInvoiceHash(Long value);

  @Column(name = "CONTRACT_NR", nullable = false)
  ContractKey getContractKey();

  void setContractKey(ContractKey value);

  @Column(name = "PHONE_NUMBER", length = 60)
  String getPhoneNumber();

  void setPhoneNumber(String value);

  @Type(type = "Uid_108408")
  @Column(name = "ORIGIN_UID", nullable = false)
  Uid getOriginUid();

  void setOriginUid(Uid value);

  @Column(name = "BILLING_SYSTEM", length = 60)
  String getBillingSystem();

  void setBillingSystem(String value);

  @Column(name = "EVT_DUNNING1")
  @Temporal(TemporalType.DATE)
  Date getEvtDunning1();

  void setEvtDunning1(Date value);

  @Column(name = "EVT_DUNNING2")
  @Temporal(TemporalType.DATE)
  Date getEvtDunning2();

  void setEvtDunning2(Date value);

  @Column(name = "EVT_STATUS", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtStatus();

  void setEvtStatus(Date value);

  @Column(name = "EVT_ACCOUNTING", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtAccounting();

  void setEvtAccounting(Date value);

  @Column(name = "PAID_AMOUNT", nullable = false)
  java.math.BigDecimal getPaidAmount();

  void setPaidAmount(java.math.BigDecimal value);

  @Column(name = "EVT_COLLECTION")
  @Temporal(TemporalType.DATE)
  Date getEvtCollection();

  void setEvtCollection(Date value);

  @Column(name = "EVT_WRITE_OFF")
  @Temporal(TemporalType.DATE)
  Date getEvtWriteOff();

  void setEvtWriteOff(Date value);

  @Column(name = "EVT_WITHDRAW_COLLECTION")
  @Temporal(TemporalType.DATE)
  Date getEvtWithdrawCollection();

  void setEvtWithdrawCollection(Date value);

  @Column(name = "ALPHAPAY_REF_NO", length = 60)
  String getAlphapayRefNo();

  void setAlphapayRefNo(String value);

  @Column(name = "BILLING_INVOICE_ID_1", length = 60)
  String getBillingInvoiceId1();

  void setBillingInvoiceId1(String value);

  @Column(name = "BILLING_INVOICE_ID_2", length = 60)
  String getBillingInvoiceId2();

  void setBillingInvoiceId2(String value);

  // Stored in a one-digit numeric column (precision 1, scale 0). The primitive boolean cannot hold
  // null, which matches nullable = false.
  @Column(name = "IS_ACCUMULATIVE_INVOICE", nullable = false, precision = 1, scale = 0)
  boolean isAccumulativeInvoice();

  void setAccumulativeInvoice(boolean value);

  @Column(name = "ACCUMULATIVE_INVOICE_NR", nullable = false)
  LcmInvoiceKey getAccumulativeInvoiceKey();

  void setAccumulativeInvoiceKey(LcmInvoiceKey value);

  @Column(name = "ACCUMULATIVE_INVOICE_NO", length = 60)
  String getAccumulativeInvoiceNo();

  void setAccumulativeInvoiceNo(String value);
}
