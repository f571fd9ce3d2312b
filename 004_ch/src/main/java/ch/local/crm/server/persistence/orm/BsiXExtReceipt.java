/*
 * Maps rows of table BSI_X_EXT_RECEIPT to a Hibernate entity whose values live in the Scout base
 * class's property store, not in Java fields. Every column getter reads getPropertyImpl, and its
 * setter writes setPropertyImpl, under a string name; these are the same names that
 * BsiXExtReceipt_ lists. Because @Id sits on getKey, JPA uses property access, so the persistence
 * provider also goes through these accessors, and each getter's annotations define its column.
 * Single-table inheritance with an integer DTYPE discriminator tags rows of this class with 2000.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.receipt.LcmClearingReceiptKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Hibernate persistence object for Table BSI_X_EXT_RECEIPT.
 */
@Table(name = "BSI_X_EXT_RECEIPT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {
    @DatabaseIndex(
        name = "BSI_X_EXT_RECEIPTX1",
        columnNames = {"JOIN_NR", "JOIN_TYPE_UID"}),
    @DatabaseIndex(
        name = "BSI_X_EXT_RECEIPTX2",
        columnNames = "INVOICE_NR"),
    @DatabaseIndex(
        name = "BSI_X_EXT_RECEIPTX3",
        columnNames = "BEST_MATCHING_INVOICE_NR"),
    @DatabaseIndex(
        name = "BSI_X_EXT_RECEIPTX4",
        columnNames = "CLEARING_RECEIPT_NR"),
    @DatabaseIndex(
        name = "BSI_X_EXT_RECEIPTX5",
        columnNames = "IS_IN_COLLECTION"),
    @DatabaseIndex(
        name = "BSI_X_EXT_RECEIPTX6",
        columnNames = "RECEIPT_NO"),
    @DatabaseIndex(
        name = "BSI_X_EXT_RECEIPTX7",
        columnNames = "BILLING_SYS_ORIGIN_UID")
})
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXExtReceipt extends AbstractPersistenceEntityWithSingleKey<LcmReceiptKey> implements IBsiXExtReceipt {

  // Fixed serialization version; changing it makes instances serialized under the current value
  // fail to deserialize.
  private static final long serialVersionUID = 1L;

  // Seeds the three amounts whose getters declare a @MetaDefaultValue of BigDecimal.ZERO, so a
  // new, unsaved receipt already holds 0 in them. amountCarryOver has no such default and is not
  // set here. Going through the setters puts the zeros into the same property map the getters
  // read.
  public BsiXExtReceipt() {
    setAmountExclVat(BigDecimal.ZERO);
    setAmountInclVat(BigDecimal.ZERO);
    setAmountPayed(BigDecimal.ZERO);
  }

  /**
   * Returns the valueType for property key.
   */
  @Id
  @Column(name = "RECEIPT_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(
              name = "sequence_name",
              value = "BSI_SEQ"),
          @Parameter(
              name = "initial_value",
              value = "100000"),
          @Parameter(
              name = "increment_size",
              value = "1")
      })
  @GeneratedValue(
      strategy = GenerationType.SEQUENCE,
      generator = "DomainKeySequence")
  @Override
  public LcmReceiptKey getKey() {
    // The cast relies on only LcmReceiptKey values sitting under "key", which the typed setKey
    // keeps true for values set through it. The generator configuration above hands sequence
    // BSI_SEQ, initial value 100000 and step 1 to DomainKeySequenceGenerator when a key is
    // generated on persist.
    return (LcmReceiptKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmReceiptKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * Returns the valueType for property abacusOverdueProcedure.
   */
  @Column(name = "ABACUS_OVERDUE_PROCEDURE", length = 60)
  @Override
  public String getAbacusOverdueProcedure() {
    // The column limits this text to 60 characters; the setter itself does not check the length.
    return (String) getPropertyImpl("abacusOverdueProcedure");
  }

  @Override
  public void setAbacusOverdueProcedure(String abacusOverdueProcedure) {
    setPropertyImpl("abacusOverdueProcedure", abacusOverdueProcedure);
  }

  /**
   * Returns the valueType for property amountCarryOver.
   */
  @Column(name = "AMOUNT_CARRY_OVER")
  @Override
  public BigDecimal getAmountCarryOver() {
    // Unlike the other three amounts, this one has no @MetaDefaultValue and is not seeded by the
    // constructor, and its column is nullable, so callers must allow for it having no value.
    return (BigDecimal) getPropertyImpl("amountCarryOver");
  }

  @Override
  public void setAmountCarryOver(BigDecimal amountCarryOver) {
    setPropertyImpl("amountCarryOver", amountCarryOver);
  }

  /**
   * Returns the valueType for property amountExclVat.
   */
  @MetaDefaultValue(
      java = "java.math.BigDecimal.ZERO",
      sql = "0")
  @Column(name = "AMOUNT_EXCL_VAT")
  @Override
  public BigDecimal getAmountExclVat() {
    // The Java default here (BigDecimal.ZERO) and the SQL default (0) match what the constructor
    // stores; keep the three in line if any of them changes.
    return (BigDecimal) getPropertyImpl("amountExclVat");
  }

  @Override
  public void setAmountExclVat(BigDecimal amountExclVat) {
    setPropertyImpl("amountExclVat", amountExclVat);
  }

  /**
   * Returns the valueType for property amountInclVat.
   */
  @MetaDefaultValue(
      java = "java.math.BigDecimal.ZERO",
      sql = "0")
  @Column(name = "AMOUNT_INCL_VAT")
  @Override
  public BigDecimal getAmountInclVat() {
    // Uses the same zero default as amountExclVat; nothing in this class ties the incl-VAT and
    // excl-VAT amounts to each other.
    return (BigDecimal) getPropertyImpl("amountInclVat");
  }

  @Override
  public void setAmountInclVat(BigDecimal amountInclVat) {
    setPropertyImpl("amountInclVat", amountInclVat);
  }

  /**
   * Returns the valueType for property amountPayed.
   */
  @MetaDefaultValue(
      java = "java.math.BigDecimal.ZERO",
      sql = "0")
  @Column(name = "AMOUNT_PAYED")
  @Override
  public BigDecimal getAmountPayed() {
    // Starts at zero from the constructor, like the two VAT amounts.
    return (BigDecimal) getPropertyImpl("amountPayed");
  }

  @Override
  public void setAmountPayed(BigDecimal amountPayed) {
    setPropertyImpl("amountPayed", amountPayed);
  }

  /**
   * Returns the valueType for property batchUserName.
   */
  @Column(name = "BATCH_USER_NAME", length = 250)
  @Override
  public String getBatchUserName() {
    // This column allows 250 characters, wider than the 60 of batchUserNo and the other
    // user-number columns.
    return (String) getPropertyImpl("batchUserName");
  }

  @Override
  public void setBatchUserName(String batchUserName) {
    setPropertyImpl("batchUserName", batchUserName);
  }

  /**
   * Returns the valueType for property batchUserNo.
   */
  @Column(name = "BATCH_USER_NO", length = 60)
  @Override
  public String getBatchUserNo() {
    return (String) getPropertyImpl("batchUserNo");
  }

  @Override
  public void setBatchUserNo(String batchUserNo) {
    setPropertyImpl("batchUserNo", batchUserNo);
  }

  /**
   * Returns the valueType for property bestMatchingInvoiceKey.
   */
  @Column(name = "BEST_MATCHING_INVOICE_NR", nullable = false)
  @Override
  public LcmInvoiceKey getBestMatchingInvoiceKey() {
    // Kept in its own non-null column with index X3, independent of invoiceKey in INVOICE_NR;
    // nothing here keeps the two in sync.
    return (LcmInvoiceKey) getPropertyImpl("bestMatchingInvoiceKey");
  }

  @Override
  public void setBestMatchingInvoiceKey(LcmInvoiceKey bestMatchingInvoiceKey) {
    setPropertyImpl("bestMatchingInvoiceKey", bestMatchingInvoiceKey);
  }

  /**
   * Returns the valueType for property billingSystemOriginUid.
   */
  @Type(type = "Uid_108408")
  @Column(name = "BILLING_SYS_ORIGIN_UID", nullable = false)
  @Override
  public Uid getBillingSystemOriginUid() {
    // Mapped through the same Hibernate type Uid_108408 as originUid, so both columns are
    // converted the same way; this column also has its own index, X7.
    return (Uid) getPropertyImpl("billingSystemOriginUid");
  }

  @Override
  public void setBillingSystemOriginUid(Uid billingSystemOriginUid) {
    setPropertyImpl("billingSystemOriginUid", billingSystemOriginUid);
  }

  /**
   * Returns the valueType for property changeCollectionUserNo.
   */
  @Column(name = "CHANGE_COLLECTION_USER_NO", length = 60)
  @Override
  public String getChangeCollectionUserNo() {
    return (String) getPropertyImpl("changeCollectionUserNo");
  }

  @Override
  public void setChangeCollectionUserNo(String changeCollectionUserNo) {
    setPropertyImpl("changeCollectionUserNo", changeCollectionUserNo);
  }

  /**
   * Returns the valueType for property cipDossierNo.
   */
  @Column(name = "CIP_DOSSIER_NO", length = 60)
  @Override
  public String getCipDossierNo() {
    return (String) getPropertyImpl("cipDossierNo");
  }

  @Override
  public void setCipDossierNo(String cipDossierNo) {
    setPropertyImpl("cipDossierNo", cipDossierNo);
  }

  @Override
  @Column(name = "CLEARING_RECEIPT_NO", length = 60)
  public String getClearingDocumentNo() {
    // The property name clearingDocumentNo maps to column CLEARING_RECEIPT_NO. That is a
    // 60-character text, separate from the key column CLEARING_RECEIPT_NR behind
    // getClearingReceiptKey. Queries must use the property name, not the column name.
    return (String) getPropertyImpl("clearingDocumentNo");
  }

  @Override
  public void setClearingDocumentNo(String clearingDocumentNo) {
    setPropertyImpl("clearingDocumentNo", clearingDocumentNo);
  }

  /**
   * Returns the valueType for property clearingReceiptKey.
   */
  @Column(name = "CLEARING_RECEIPT_NR", nullable = false)
  @Override
  public LcmClearingReceiptKey getClearingReceiptKey() {
    // Typed, non-null key column indexed by X4; contrast it with the free-text number in
    // getClearingDocumentNo.
    return (LcmClearingReceiptKey) getPropertyImpl("clearingReceiptKey");
  }

  @Override
  public void setClearingReceiptKey(LcmClearingReceiptKey clearingReceiptKey) {
    setPropertyImpl("clearingReceiptKey", clearingReceiptKey);
  }

  /**
   * Returns the valueType for property collectionStatusUid.
   */
  @Type(type = "Uid_153709")
  @Column(name = "COLLECTION_STATUS_UID", nullable = false)
  @Override
  public Uid getCollectionStatusUid() {
    // Each Uid property names its own Hibernate type in @Type, and that type converts the stored
    // column value to a Uid. Changing the type name changes how existing rows are read back.
    return (Uid) getPropertyImpl("collectionStatusUid");
  }

  @Override
  public void setCollectionStatusUid(Uid collectionStatusUid) {
    setPropertyImpl("collectionStatusUid", collectionStatusUid);
  }

  /**
   * Returns the valueType for property contractKey.
   */
  @Column(name = "CONTRACT_NR", nullable = false)
  @Override
  public ContractKey getContractKey() {
    // Non-null CONTRACT_NR. Unlike the invoice and clearing key columns, it has no index declared
    // on this table.
    return (ContractKey) getPropertyImpl("contractKey");
  }

  @Override
  public void setContractKey(ContractKey contractKey) {
    setPropertyImpl("contractKey", contractKey);
  }

  /**
   * Returns the valueType for property createBatchUserNo.
   */
  @Column(name = "CREATE_BATCH_USER_NO", length = 60)
  @Override
  public String getCreateBatchUserNo() {
    return (String) getPropertyImpl("createBatchUserNo");
  }

  @Override
  public void setCreateBatchUserNo(String createBatchUserNo) {
    setPropertyImpl("createBatchUserNo", createBatchUserNo);
  }

  /**
   * Returns the valueType for property currencyUid.
   */
  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  @Override
  public Uid getCurrencyUid() {
    // The amount columns carry no currency of their own; this non-null code is the only currency
    // column in the row.
    return (Uid) getPropertyImpl("currencyUid");
  }

  @Override
  public void setCurrencyUid(Uid currencyUid) {
    setPropertyImpl("currencyUid", currencyUid);
  }

  /**
   * Returns the valueType for property directoryUid.
   */
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false)
  @Override
  public Uid getDirectoryUid() {
    return (Uid) getPropertyImpl("directoryUid");
  }

  @Override
  public void setDirectoryUid(Uid directoryUid) {
    setPropertyImpl("directoryUid", directoryUid);
  }

  /**
   * Returns the valueType for property duplicated.
   */
  @Column(name = "IS_DUPLICATED", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isDuplicated() {
    // The stored Boolean may be absent, for example on a new receipt where setDuplicated was never
    // called. The null check turns that case into false instead of failing on unboxing.
    Boolean value = (Boolean) getPropertyImpl("duplicated");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setDuplicated(boolean duplicated) {
    // Autoboxes the primitive, so this setter always stores a non-null Boolean; the column is a
    // one-digit number (precision 1, scale 0).
    setPropertyImpl("duplicated", duplicated);
  }

  /**
   * Returns the valueType for property evtChangeCollection.
   */
  @Column(name = "EVT_CHANGE_COLLECTION")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtChangeCollection() {
    // TemporalType.DATE persists only the calendar date, so any time of day in the Date is dropped
    // on save. The same applies to each evt property in this class.
    return (Date) getPropertyImpl("evtChangeCollection");
  }

  @Override
  public void setEvtChangeCollection(Date evtChangeCollection) {
    setPropertyImpl("evtChangeCollection", evtChangeCollection);
  }

  /**
   * Returns the valueType for property evtClearing.
   */
  @Column(name = "EVT_CLEARING")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtClearing() {
    return (Date) getPropertyImpl("evtClearing");
  }

  @Override
  public void setEvtClearing(Date evtClearing) {
    setPropertyImpl("evtClearing", evtClearing);
  }

  /**
   * Returns the valueType for property evtCollectionConfirmation.
   */
  @Column(name = "EVT_COLLECTION_CONFIRMATION")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtCollectionConfirmation() {
    return (Date) getPropertyImpl("evtCollectionConfirmation");
  }

  @Override
  public void setEvtCollectionConfirmation(Date evtCollectionConfirmation) {
    setPropertyImpl("evtCollectionConfirmation", evtCollectionConfirmation);
  }

  /**
   * Returns the valueType for property evtCollectionHandover.
   */
  @Column(name = "EVT_COLLECTION_HANDOVER")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtCollectionHandover() {
    return (Date) getPropertyImpl("evtCollectionHandover");
  }

  @Override
  public void setEvtCollectionHandover(Date evtCollectionHandover) {
    setPropertyImpl("evtCollectionHandover", evtCollectionHandover);
  }

  /**
   * Returns the valueType for property evtCreateBooking.
   */
  @Column(name = "EVT_CREATE_BOOKING")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtCreateBooking() {
    return (Date) getPropertyImpl("evtCreateBooking");
  }

  @Override
  public void setEvtCreateBooking(Date evtCreateBooking) {
    setPropertyImpl("evtCreateBooking", evtCreateBooking);
  }

  /**
   * Returns the valueType for property evtCreateCollection.
   */
  @Column(name = "EVT_CREATE_COLLECTION")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtCreateCollection() {
    return (Date) getPropertyImpl("evtCreateCollection");
  }

  @Override
  public void setEvtCreateCollection(Date evtCreateCollection) {
    setPropertyImpl("evtCreateCollection", evtCreateCollection);
  }

  /**
   * Returns the valueType for property evtCreateReceipt.
   */
  @Column(name = "EVT_CREATE_RECEIPT")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtCreateReceipt() {
    return (Date) getPropertyImpl("evtCreateReceipt");
  }

  @Override
  public void setEvtCreateReceipt(Date evtCreateReceipt) {
    setPropertyImpl("evtCreateReceipt", evtCreateReceipt);
  }

  /**
   * Returns the valueType for property evtDue.
   */
  @Column(name = "EVT_DUE")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtDue() {
    return (Date) getPropertyImpl("evtDue");
  }

  @Override
  public void setEvtDue(Date evtDue) {
    setPropertyImpl("evtDue", evtDue);
  }

  /**
   * Returns the valueType for property evtDunning.
   */
  @Column(name = "EVT_DUNNING")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtDunning() {
    return (Date) getPropertyImpl("evtDunning");
  }

  @Override
  public void setEvtDunning(Date evtDunning) {
    setPropertyImpl("evtDunning", evtDunning);
  }

  /**
   * Returns the valueType for property evtInvoice.
   */
  @Column(name = "EVT_INVOICE")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtInvoice() {
    return (Date) getPropertyImpl("evtInvoice");
  }

  @Override
  public void setEvtInvoice(Date evtInvoice) {
    setPropertyImpl("evtInvoice", evtInvoice);
  }

  /**
   * Returns the valueType for property inCollection.
   */
  @Column(name = "IS_IN_COLLECTION", nullable = false, precision = 1, scale = 0)
  @Override
  public boolean isInCollection() {
    // Follows the same null-to-false rule as isDuplicated; the column is indexed by X5, so filters
    // on it can use that index.
    Boolean value = (Boolean) getPropertyImpl("inCollection");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setInCollection(boolean inCollection) {
    setPropertyImpl("inCollection", inCollection);
  }

  /**
   * Returns the valueType for property invoiceKey.
   */
  @Column(name = "INVOICE_NR", nullable = false)
  @Override
  public LcmInvoiceKey getInvoiceKey() {
    // Typed invoice key in INVOICE_NR (index X2). getInvoiceNo holds a separate 60-character text
    // number, and neither is derived from the other here.
    return (LcmInvoiceKey) getPropertyImpl("invoiceKey");
  }

  @Override
  public void setInvoiceKey(LcmInvoiceKey invoiceKey) {
    setPropertyImpl("invoiceKey", invoiceKey);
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

  /**
   * Returns the valueType for property joinKey.
   */
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId",
      "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  @Override
  public ILcmExtJoinKey getJoinKey() {
    // The key spans two non-null columns. @ColumnPropertyNames pairs them in order, so
    // JOIN_TYPE_UID maps to typeId and JOIN_NR to key0; that is why BsiXExtReceipt_ offers
    // joinKey.typeId and joinKey.key0. DynamicDomainRootKey converts between the ILcmExtJoinKey
    // and both column values, and index X1 covers the pair with JOIN_NR first.
    return (ILcmExtJoinKey) getPropertyImpl("joinKey");
  }

  // Writes the whole composite key at once; no setter exists for typeId or key0 alone.
  public void setJoinKey(ILcmExtJoinKey joinKey) {
    setPropertyImpl("joinKey", joinKey);
  }

  /**
   * Returns the valueType for property mandatorUid.
   */
  @Type(type = "Uid_121663")
  @Column(name = "MANDATOR_UID", nullable = false)
  @Override
  public Uid getMandatorUid() {
    return (Uid) getPropertyImpl("mandatorUid");
  }

  @Override
  public void setMandatorUid(Uid mandatorUid) {
    setPropertyImpl("mandatorUid", mandatorUid);
  }

  /**
   * Returns the valueType for property originUid.
   */
  @Type(type = "Uid_108408")
  @Column(name = "ORIGIN_UID", nullable = false)
  @Override
  public Uid getOriginUid() {
    return (Uid) getPropertyImpl("originUid");
  }

  @Override
  public void setOriginUid(Uid originUid) {
    setPropertyImpl("originUid", originUid);
  }

  /**
   * Returns the valueType for property overdueBlockReceiptUid.
   */
  @Type(type = "Uid_121671")
  @Column(name = "OVERDUE_BLOCK_RECEIPT_UID", nullable = false)
  @Override
  public Uid getOverdueBlockReceiptUid() {
    // The overdue block and overdue level properties map through different Uid types (Uid_121671
    // and Uid_121670), although both are non-null Uid columns.
    return (Uid) getPropertyImpl("overdueBlockReceiptUid");
  }

  @Override
  public void setOverdueBlockReceiptUid(Uid overdueBlockReceiptUid) {
    setPropertyImpl("overdueBlockReceiptUid", overdueBlockReceiptUid);
  }

  /**
   * Returns the valueType for property overdueLevelUid.
   */
  @Type(type = "Uid_121670")
  @Column(name = "OVERDUE_LEVEL_UID", nullable = false)
  @Override
  public Uid getOverdueLevelUid() {
    return (Uid) getPropertyImpl("overdueLevelUid");
  }

  @Override
  public void setOverdueLevelUid(Uid overdueLevelUid) {
    setPropertyImpl("overdueLevelUid", overdueLevelUid);
  }

  /**
   * Returns the valueType for property paymentRemarkUid.
   */
  @Type(type = "Uid_137397")
  @Column(name = "PAYMENT_REMARK_UID", nullable = false)
  @Override
  public Uid getPaymentRemarkUid() {
    return (Uid) getPropertyImpl("paymentRemarkUid");
  }

  @Override
  public void setPaymentRemarkUid(Uid paymentRemarkUid) {
    setPropertyImpl("paymentRemarkUid", paymentRemarkUid);
  }

  /**
   * Returns the valueType for property paymentTypeUid.
   */
  @Type(type = "Uid_153115")
  @Column(name = "PAYMENT_TYPE_UID", nullable = false)
  @Override
  public Uid getPaymentTypeUid() {
    return (Uid) getPropertyImpl("paymentTypeUid");
  }

  @Override
  public void setPaymentTypeUid(Uid paymentTypeUid) {
    setPropertyImpl("paymentTypeUid", paymentTypeUid);
  }

  /**
   * Returns the valueType for property receiptNo.
   */
  @Column(name = "RECEIPT_NO", length = 60, nullable = false)
  @Override
  public String getReceiptNo() {
    // Non-null, 60-character text indexed by X6 for lookups by number; it is distinct from the
    // generated key stored in RECEIPT_NR.
    return (String) getPropertyImpl("receiptNo");
  }

  @Override
  public void setReceiptNo(String receiptNo) {
    setPropertyImpl("receiptNo", receiptNo);
  }

  /**
   * Returns the valueType for property receiptTypeUid.
   */
  @Type(type = "Uid_121668")
  @Column(name = "RECEIPT_TYPE_UID", nullable = false)
  @Override
  public Uid getReceiptTypeUid() {
    // receiptTypeUid and sapReceiptTypeUid share type Uid_121668, but they are separate non-null
    // columns and may hold different values.
    return (Uid) getPropertyImpl("receiptTypeUid");
  }

  @Override
  public void setReceiptTypeUid(Uid receiptTypeUid) {
    setPropertyImpl("receiptTypeUid", receiptTypeUid);
  }

  /**
   * Returns the valueType for property sapReceiptTypeUid.
   */
  @Type(type = "Uid_121668")
  @Column(name = "SAP_RECEIPT_TYPE_UID", nullable = false)
  @Override
  public Uid getSapReceiptTypeUid() {
    return (Uid) getPropertyImpl("sapReceiptTypeUid");
  }

  @Override
  public void setSapReceiptTypeUid(Uid sapReceiptTypeUid) {
    setPropertyImpl("sapReceiptTypeUid", sapReceiptTypeUid);
  }

  // Links, lazily loaded, the BsiXReceiptChange rows whose ITEM_NR equals this row's RECEIPT_NR.
  // insertable and updatable set to false stop this side from writing ITEM_NR. The Hibernate
  // foreign key name "none" asks for no database constraint on the link.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "RECEIPT_NR", insertable = false, updatable = false)
  private List<BsiXReceiptChange> getJoinChange() {
    // The accessor returns null, so Java callers get no list from it; the mapping still carries
    // the name joinChange, which BsiXExtReceipt_ lists.
    return null;
  }

  // The body is empty, so any list passed in is discarded; the annotation silences the warning
  // that this private method has no caller in the class.
  @SuppressWarnings("unused")
  private void setJoinChange(List<BsiXReceiptChange> joinChange) {
  }
}
