/*
 * Maps the BSI_X_EXT_INVOICE table to an invoice entity keyed by a sequence-generated
 * LcmInvoiceKey. Every property is read and written through the base class's
 * getPropertyImpl/setPropertyImpl under a name string. That string matches a constant in
 * BsiXExtInvoice_, so a getter, its setter and the constant must keep the same text. The columns
 * hold amounts with and without VAT, credit and paid amounts, links to the contract and to
 * accumulative and original invoices, two two-column join keys, code Uids, and a series of event
 * dates.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
 * Single-table inheritance with an integer DTYPE column; rows of this class carry DTYPE 2000.
 * ORIGINAL_INVOICE_NR is indexed for lookups by original invoice.
 */
@Table(name = "BSI_X_EXT_INVOICE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_EXT_INVOICEX1", columnNames = {"ORIGINAL_INVOICE_NR"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXExtInvoice extends AbstractPersistenceEntityWithSingleKey<LcmInvoiceKey> implements IBsiXExtInvoice {

  private static final long serialVersionUID = 1L;

  // The id is filled on persist from database sequence BSI_SEQ through the named
  // DomainKeySequenceGenerator, configured with initial value 1000000000 and increment 1.
  @Override
  @Id
  @Column(name = "INVOICE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmInvoiceKey getKey() {
    // Stored under "key", matching BsiXExtInvoice_.key.
    return (LcmInvoiceKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmInvoiceKey key) {
    setPropertyImpl("key", key);
  }

  // ACCUMULATIVE_INVOICE_NR is declared NOT NULL, so every row must hold an accumulative invoice
  // key.
  @Override
  @Column(name = "ACCUMULATIVE_INVOICE_NR", nullable = false)
  public LcmInvoiceKey getAccumulativeInvoiceKey() {
    return (LcmInvoiceKey) getPropertyImpl("accumulativeInvoiceKey");
  }

  @Override
  public void setAccumulativeInvoiceKey(LcmInvoiceKey accumulativeInvoiceKey) {
    setPropertyImpl("accumulativeInvoiceKey", accumulativeInvoiceKey);
  }

  @Override
  @Column(name = "ACCUMULATIVE_INVOICE_NO", length = 60)
  public String getAccumulativeInvoiceNo() {
    return (String) getPropertyImpl("accumulativeInvoiceNo");
  }

  @Override
  public void setAccumulativeInvoiceNo(String accumulativeInvoiceNo) {
    setPropertyImpl("accumulativeInvoiceNo", accumulativeInvoiceNo);
  }

  // Stored under "accumulativeInvoice", without the "is". A property that was never set reads as
  // false instead of failing on unboxing null. The column holds a single digit (precision 1, scale
  // 0).
  @Override
  @Column(name = "IS_ACCUMULATIVE_INVOICE", nullable = false, precision = 1, scale = 0)
  public boolean isAccumulativeInvoice() {
    Boolean value = (Boolean) getPropertyImpl("accumulativeInvoice");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setAccumulativeInvoice(boolean accumulativeInvoice) {
    // The primitive is autoboxed, so after any call to this setter the getter no longer sees null.
    setPropertyImpl("accumulativeInvoice", accumulativeInvoice);
  }

  @Override
  @Column(name = "ALPHAPAY_REF_NO", length = 60)
  public String getAlphapayRefNo() {
    return (String) getPropertyImpl("alphapayRefNo");
  }

  @Override
  public void setAlphapayRefNo(String alphapayRefNo) {
    setPropertyImpl("alphapayRefNo", alphapayRefNo);
  }

  // Nullable, unlike AMOUNT_INCL_VAT, so a row may carry only the VAT-inclusive amount.
  @Override
  @Column(name = "AMOUNT_EXCL_VAT")
  public BigDecimal getAmountExclVat() {
    return (BigDecimal) getPropertyImpl("amountExclVat");
  }

  @Override
  public void setAmountExclVat(BigDecimal amountExclVat) {
    setPropertyImpl("amountExclVat", amountExclVat);
  }

  // Required amount; it must be set before the row is written.
  @Override
  @Column(name = "AMOUNT_INCL_VAT", nullable = false)
  public BigDecimal getAmountInclVat() {
    return (BigDecimal) getPropertyImpl("amountInclVat");
  }

  @Override
  public void setAmountInclVat(BigDecimal amountInclVat) {
    setPropertyImpl("amountInclVat", amountInclVat);
  }

  @Override
  @Column(name = "BILLING_INVOICE_ID_1", length = 60)
  public String getBillingInvoiceId1() {
    return (String) getPropertyImpl("billingInvoiceId1");
  }

  @Override
  public void setBillingInvoiceId1(String billingInvoiceId1) {
    setPropertyImpl("billingInvoiceId1", billingInvoiceId1);
  }

  @Override
  @Column(name = "BILLING_INVOICE_ID_2", length = 60)
  public String getBillingInvoiceId2() {
    return (String) getPropertyImpl("billingInvoiceId2");
  }

  @Override
  public void setBillingInvoiceId2(String billingInvoiceId2) {
    setPropertyImpl("billingInvoiceId2", billingInvoiceId2);
  }

  @Override
  @Column(name = "BILLING_SYSTEM", length = 60)
  public String getBillingSystem() {
    return (String) getPropertyImpl("billingSystem");
  }

  @Override
  public void setBillingSystem(String billingSystem) {
    setPropertyImpl("billingSystem", billingSystem);
  }

  // One property spans two NOT NULL columns: the key's typeId goes to BILLTO_JOIN_TYPE_UID and
  // key0 goes to BILLTO_JOIN_NR, converted by the DynamicDomainRootKey type. These sub-property
  // names match BsiXExtInvoice_.billtoJoinKey_typeId and billtoJoinKey_key0.
  @Override
  @Columns(columns = {@Column(name = "BILLTO_JOIN_TYPE_UID", nullable = false), @Column(name = "BILLTO_JOIN_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getBilltoJoinKey() {
    return (ILcmExtJoinKey) getPropertyImpl("billtoJoinKey");
  }

  @Override
  public void setBilltoJoinKey(ILcmExtJoinKey billtoJoinKey) {
    setPropertyImpl("billtoJoinKey", billtoJoinKey);
  }

  // Required link to a contract.
  @Override
  @Column(name = "CONTRACT_NR", nullable = false)
  public ContractKey getContractKey() {
    return (ContractKey) getPropertyImpl("contractKey");
  }

  @Override
  public void setContractKey(ContractKey contractKey) {
    setPropertyImpl("contractKey", contractKey);
  }

  // Both credit amounts are nullable, so null here means no credit amount was recorded, not zero.
  @Override
  @Column(name = "CREDIT_AMOUNT_EXCL_VAT")
  public BigDecimal getCreditAmountExclVat() {
    return (BigDecimal) getPropertyImpl("creditAmountExclVat");
  }

  @Override
  public void setCreditAmountExclVat(BigDecimal creditAmountExclVat) {
    setPropertyImpl("creditAmountExclVat", creditAmountExclVat);
  }

  @Override
  @Column(name = "CREDIT_AMOUNT_INCL_VAT")
  public BigDecimal getCreditAmountInclVat() {
    return (BigDecimal) getPropertyImpl("creditAmountInclVat");
  }

  @Override
  public void setCreditAmountInclVat(BigDecimal creditAmountInclVat) {
    setPropertyImpl("creditAmountInclVat", creditAmountInclVat);
  }

  // Same two-column mapping as the bill-to key, but on the unprefixed JOIN_TYPE_UID and JOIN_NR
  // columns.
  @Override
  @Columns(columns = {@Column(name = "JOIN_TYPE_UID", nullable = false), @Column(name = "JOIN_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getCustomerJoinKey() {
    return (ILcmExtJoinKey) getPropertyImpl("customerJoinKey");
  }

  @Override
  public void setCustomerJoinKey(ILcmExtJoinKey customerJoinKey) {
    setPropertyImpl("customerJoinKey", customerJoinKey);
  }

  @Override
  @Column(name = "CUST_SERVICE_CASE_ID", length = 60)
  public String getCustomerServiceCaseId() {
    return (String) getPropertyImpl("customerServiceCaseId");
  }

  @Override
  public void setCustomerServiceCaseId(String customerServiceCaseId) {
    setPropertyImpl("customerServiceCaseId", customerServiceCaseId);
  }

  // TIMESTAMP keeps the time of day. Only EVT_ACCOUNTING and EVT_STATUS are mapped this way, and
  // both are required.
  @Override
  @Column(name = "EVT_ACCOUNTING", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtAccounting() {
    return (Date) getPropertyImpl("evtAccounting");
  }

  @Override
  public void setEvtAccounting(Date evtAccounting) {
    setPropertyImpl("evtAccounting", evtAccounting);
  }

  // TemporalType.DATE persists only the date part, so a time set on the Date is not stored.
  @Override
  @Column(name = "EVT_COLLECTION")
  @Temporal(TemporalType.DATE)
  public Date getEvtCollection() {
    return (Date) getPropertyImpl("evtCollection");
  }

  @Override
  public void setEvtCollection(Date evtCollection) {
    setPropertyImpl("evtCollection", evtCollection);
  }

  // Required date-only column, unlike the optional collection, dunning, withdrawal and write-off
  // dates.
  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_DATE", nullable = false)
  public Date getEvtDate() {
    return (Date) getPropertyImpl("evtDate");
  }

  @Override
  public void setEvtDate(Date evtDate) {
    setPropertyImpl("evtDate", evtDate);
  }

  // The two dunning dates are nullable and stay null until set.
  @Override
  @Column(name = "EVT_DUNNING1")
  @Temporal(TemporalType.DATE)
  public Date getEvtDunning1() {
    return (Date) getPropertyImpl("evtDunning1");
  }

  @Override
  public void setEvtDunning1(Date evtDunning1) {
    setPropertyImpl("evtDunning1", evtDunning1);
  }

  @Override
  @Column(name = "EVT_DUNNING2")
  @Temporal(TemporalType.DATE)
  public Date getEvtDunning2() {
    return (Date) getPropertyImpl("evtDunning2");
  }

  @Override
  public void setEvtDunning2(Date evtDunning2) {
    setPropertyImpl("evtDunning2", evtDunning2);
  }

  // Required timestamp, like evtAccounting.
  @Override
  @Column(name = "EVT_STATUS", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStatus() {
    return (Date) getPropertyImpl("evtStatus");
  }

  @Override
  public void setEvtStatus(Date evtStatus) {
    setPropertyImpl("evtStatus", evtStatus);
  }

  @Override
  @Column(name = "EVT_WITHDRAW_COLLECTION")
  @Temporal(TemporalType.DATE)
  public Date getEvtWithdrawCollection() {
    return (Date) getPropertyImpl("evtWithdrawCollection");
  }

  @Override
  public void setEvtWithdrawCollection(Date evtWithdrawCollection) {
    setPropertyImpl("evtWithdrawCollection", evtWithdrawCollection);
  }

  @Override
  @Column(name = "EVT_WRITE_OFF")
  @Temporal(TemporalType.DATE)
  public Date getEvtWriteOff() {
    return (Date) getPropertyImpl("evtWriteOff");
  }

  @Override
  public void setEvtWriteOff(Date evtWriteOff) {
    setPropertyImpl("evtWriteOff", evtWriteOff);
  }

  // The Long wrapper and nullable column allow the hash to be absent.
  @Override
  @Column(name = "INVOICE_HASH")
  public Long getInvoiceHash() {
    return (Long) getPropertyImpl("invoiceHash");
  }

  @Override
  public void setInvoiceHash(Long invoiceHash) {
    setPropertyImpl("invoiceHash", invoiceHash);
  }

  @Override
  @Column(name = "INVOICE_NO", length = 60)
  public String getInvoiceNo() {
    return (String) getPropertyImpl("invoiceNo");
  }

  @Override
  public void setInvoiceNo(String invoiceNo) {
    setPropertyImpl("invoiceNo", invoiceNo);
  }

  // Converted by the Hibernate type named in @Type. statusUid and typeUid name different types, so
  // each Uid column keeps its own type name.
  @Override
  @Type(type = "Uid_108408")
  @Column(name = "ORIGIN_UID", nullable = false)
  public Uid getOriginUid() {
    return (Uid) getPropertyImpl("originUid");
  }

  @Override
  public void setOriginUid(Uid originUid) {
    setPropertyImpl("originUid", originUid);
  }

  // Required; this column carries the BSI_X_EXT_INVOICEX1 index.
  @Override
  @Column(name = "ORIGINAL_INVOICE_NR", nullable = false)
  public LcmInvoiceKey getOriginalInvoiceKey() {
    return (LcmInvoiceKey) getPropertyImpl("originalInvoiceKey");
  }

  @Override
  public void setOriginalInvoiceKey(LcmInvoiceKey originalInvoiceKey) {
    setPropertyImpl("originalInvoiceKey", originalInvoiceKey);
  }

  @Override
  @Column(name = "ORIGINAL_VOUCHER_NO", length = 60)
  public String getOriginalVoucherNo() {
    return (String) getPropertyImpl("originalVoucherNo");
  }

  @Override
  public void setOriginalVoucherNo(String originalVoucherNo) {
    setPropertyImpl("originalVoucherNo", originalVoucherNo);
  }

  // Required, while both credit amounts are optional, so a zero payment must be stored as an
  // explicit value.
  @Override
  @Column(name = "PAID_AMOUNT", nullable = false)
  public BigDecimal getPaidAmount() {
    return (BigDecimal) getPropertyImpl("paidAmount");
  }

  @Override
  public void setPaidAmount(BigDecimal paidAmount) {
    setPropertyImpl("paidAmount", paidAmount);
  }

  @Override
  @Column(name = "PHONE_NUMBER", length = 60)
  public String getPhoneNumber() {
    return (String) getPropertyImpl("phoneNumber");
  }

  @Override
  public void setPhoneNumber(String phoneNumber) {
    setPropertyImpl("phoneNumber", phoneNumber);
  }

  // Required code value converted by its own named Uid type.
  @Override
  @Type(type = "Uid_108581")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  // Required code value with a further distinct type name.
  @Override
  @Type(type = "Uid_108396")
  @Column(name = "TYPE_UID", nullable = false)
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl("typeUid");
  }

  @Override
  public void setTypeUid(Uid typeUid) {
    setPropertyImpl("typeUid", typeUid);
  }
}
