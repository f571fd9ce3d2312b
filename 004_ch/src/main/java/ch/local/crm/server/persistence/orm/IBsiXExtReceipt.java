/*
 * Maps a receipt row in BSI_X_EXT_RECEIPT: receipt and invoice numbers, the invoice it is matched
 * to, type, payment and currency codes, amounts, date-only event columns, clearing data, overdue
 * and collection state, and the contract and directory it belongs to. The key comes from a
 * sequence on persist. A polymorphic join key built from JOIN_TYPE_UID and JOIN_NR ties the
 * receipt to another row. The @MetaJoins entry links each receipt to the IBsiXReceiptChange rows
 * whose ITEM_NR equals this RECEIPT_NR, exposed as joinChange. Seven indexes cover the join pair,
 * both invoice keys, the clearing receipt, the collection flag, the receipt number and the billing
 * origin.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;
import ch.local.crm.shared.receipt.LcmClearingReceiptKey;
import ch.local.crm.shared.receipt.LcmReceiptKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Receipt entity
 */
@Table(name = "BSI_X_EXT_RECEIPT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_EXT_RECEIPTX1", columnNames = {"JOIN_NR", "JOIN_TYPE_UID"}), @DatabaseIndex(name = "BSI_X_EXT_RECEIPTX2", columnNames = {"INVOICE_NR"}), @DatabaseIndex(name = "BSI_X_EXT_RECEIPTX3", columnNames = {"BEST_MATCHING_INVOICE_NR"}), @DatabaseIndex(name = "BSI_X_EXT_RECEIPTX4", columnNames = {"CLEARING_RECEIPT_NR"}), @DatabaseIndex(name = "BSI_X_EXT_RECEIPTX5", columnNames = {"IS_IN_COLLECTION"}), @DatabaseIndex(name = "BSI_X_EXT_RECEIPTX6", columnNames = {"RECEIPT_NO"}), @DatabaseIndex(name = "BSI_X_EXT_RECEIPTX7", columnNames = {"BILLING_SYS_ORIGIN_UID"})})
@MetaJoins(oneToMany = @MetaOneToMany(property = "joinChange", fromColumn = "RECEIPT_NR", toEntity = IBsiXReceiptChange.class, toColumn = "ITEM_NR"))
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXExtReceipt extends IPersistenceEntity<LcmReceiptKey> {

  // The generator reads the BSI_SEQ sequence with increment_size 1 and initial_value 100000, and
  // fills the key in when the receipt is persisted.
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "100000"),
      @Parameter(name = "increment_size", value = "1")
    })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "RECEIPT_NR", nullable = false)
  public LcmReceiptKey getKey();

  public void setKey(LcmReceiptKey key);

  // Two columns form one key value. The DynamicDomainRootKey type reads JOIN_TYPE_UID into typeId
  // and JOIN_NR into key0, pairing by position, so the column list and @ColumnPropertyNames must
  // stay in the same order. No setter is declared on this interface, and index X1 covers both
  // columns.
  @Columns(columns={
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getJoinKey();

  // Each Uid column names a Hibernate type in @Type that converts the stored value to a Uid.
  // Columns that name the same type, such as RECEIPT_TYPE_UID and SAP_RECEIPT_TYPE_UID, or
  // ORIGIN_UID and BILLING_SYS_ORIGIN_UID, go through the same conversion.
  @Type(type = "Uid_121663")
  @Column(name = "MANDATOR_UID", nullable = false)
  public Uid getMandatorUid();

  public void setMandatorUid(Uid mandatorUid);

  // The receipt number is non-null, holds up to 60 characters and is indexed by X6. The invoice
  // number that follows has the same length but may be null.
  @Column(name = "RECEIPT_NO", length = 60, nullable = false)
  public String getReceiptNo();

  public void setReceiptNo(String receiptNo);

  @Column(name = "INVOICE_NO", length = 60, nullable = true)
  public String getInvoiceNo();

  public void setInvoiceNo(String invoiceNo);

  // INVOICE_NR and BEST_MATCHING_INVOICE_NR are separate non-null columns with their own indexes,
  // X2 and X3. Every receipt therefore carries both keys, and they may point at different
  // invoices.
  @Column(name = "INVOICE_NR", nullable = false)
  public LcmInvoiceKey getInvoiceKey();

  public void setInvoiceKey(LcmInvoiceKey invoiceKey);

  @Column(name = "BEST_MATCHING_INVOICE_NR", nullable = false)
  public LcmInvoiceKey getBestMatchingInvoiceKey();

  public void setBestMatchingInvoiceKey(LcmInvoiceKey bestMatchingInvoiceKey);

  @Type(type = "Uid_121668")
  @Column(name = "RECEIPT_TYPE_UID", nullable = false)
  public Uid getReceiptTypeUid();

  public void setReceiptTypeUid(Uid receiptTypeUid);

  @Type(type = "Uid_121668")
  @Column(name = "SAP_RECEIPT_TYPE_UID", nullable = false)
  public Uid getSapReceiptTypeUid();

  public void setSapReceiptTypeUid(Uid sapReceiptTypeUid);

  @Type(type = "Uid_153115")
  @Column(name = "PAYMENT_TYPE_UID", nullable = false)
  public Uid getPaymentTypeUid();

  public void setPaymentTypeUid(Uid paymentTypeUid);

  // TemporalType.DATE keeps only the calendar date, so a receipt created at 08:00 and one created
  // at 17:00 on the same day store equal values. Every date column of this entity uses this
  // mapping, and none of them is marked non-null.
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CREATE_RECEIPT")
  public Date getEvtCreateReceipt();

  public void setEvtCreateReceipt(Date evtCreateReceipt);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CREATE_BOOKING")
  public Date getEvtCreateBooking();

  public void setEvtCreateBooking(Date evtCreateBooking);

  @Column(name = "BATCH_USER_NO", length = 60)
  public String getBatchUserNo();

  public void setBatchUserNo(String batchUserNo);

  @Column(name = "BATCH_USER_NAME", length = 250)
  public String getBatchUserName();

  public void setBatchUserName(String batchUserName);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_DUE")
  public Date getEvtDue();

  public void setEvtDue(Date evtDue);

  // The overdue level and overdue block are non-null code columns. The procedure text column
  // beside them is an optional string of up to 60 characters.
  @Type(type = "Uid_121670")
  @Column(name = "OVERDUE_LEVEL_UID", nullable = false)
  public Uid getOverdueLevelUid();

  public void setOverdueLevelUid(Uid overdueLevelUid);

  @Type(type = "Uid_121671")
  @Column(name = "OVERDUE_BLOCK_RECEIPT_UID", nullable = false)
  public Uid getOverdueBlockReceiptUid();

  public void setOverdueBlockReceiptUid(Uid overdueBlockReceiptUid);

  @Column(name = "ABACUS_OVERDUE_PROCEDURE", length = 60)
  public String getAbacusOverdueProcedure();

  public void setAbacusOverdueProcedure(String abacusOverdueProcedure);

  @Type(type = "Uid_71100")
  @Column(name = "CURRENCY_UID", nullable = false)
  public Uid getCurrencyUid();

  public void setCurrencyUid(Uid currencyUid);

  // @MetaDefaultValue gives BigDecimal.ZERO on the Java side and 0 on the SQL side.
  // AMOUNT_INCL_VAT, AMOUNT_EXCL_VAT and AMOUNT_PAYED carry this default, while AMOUNT_CARRY_OVER
  // declares none.
  @MetaDefaultValue(java = "java.math.BigDecimal.ZERO", sql = "0")
  @Column(name = "AMOUNT_INCL_VAT")
  public BigDecimal getAmountInclVat();

  public void setAmountInclVat(BigDecimal amountInclVat);

  @MetaDefaultValue(java = "java.math.BigDecimal.ZERO", sql = "0")
  @Column(name = "AMOUNT_EXCL_VAT")
  public BigDecimal getAmountExclVat();

  public void setAmountExclVat(BigDecimal amountExclVat);

  @MetaDefaultValue(java = "java.math.BigDecimal.ZERO", sql = "0")
  @Column(name = "AMOUNT_PAYED")
  public BigDecimal getAmountPayed();

  public void setAmountPayed(BigDecimal amountPayed);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CLEARING")
  public Date getEvtClearing();

  public void setEvtClearing(Date evtClearing);

  // The getter and setter speak of a clearing document but map the CLEARING_RECEIPT_NO column. The
  // numeric clearing receipt key is held separately in CLEARING_RECEIPT_NR, which is non-null and
  // indexed by X4.
  @Column(name = "CLEARING_RECEIPT_NO", length = 60)
  public String getClearingDocumentNo();

  public void setClearingDocumentNo(String clearingDocumentNo);

  @Column(name = "CLEARING_RECEIPT_NR", nullable = false)
  public LcmClearingReceiptKey getClearingReceiptKey();

  public void setClearingReceiptKey(LcmClearingReceiptKey clearingReceiptKey);

  @Type(type = "Uid_108408")
  @Column(name = "ORIGIN_UID", nullable = false)
  public Uid getOriginUid();

  public void setOriginUid(Uid originUid);

  // This column shares its Uid type with ORIGIN_UID, but of the two only this column is indexed,
  // by X7.
  @Type(type = "Uid_108408")
  @Column(name = "BILLING_SYS_ORIGIN_UID", nullable = false)
  public Uid getBillingSystemOriginUid();

  public void setBillingSystemOriginUid(Uid billingSystemOriginUid);

  // The flag is stored as a one-digit numeric with scale 0 and is non-null, which matches the
  // primitive boolean that always has a value. Index X5 covers filtering receipts by it.
  @Column(name = "IS_IN_COLLECTION", nullable = false, scale = 0, precision = 1)
  public boolean isInCollection();

  public void setInCollection(boolean inCollection);

  @Column(name = "CONTRACT_NR", nullable = false)
  public ContractKey getContractKey();

  public void setContractKey(ContractKey contractKey);

  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false)
  public Uid getDirectoryUid();

  public void setDirectoryUid(Uid directoryUid);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_INVOICE")
  public Date getEvtInvoice();

  public void setEvtInvoice(Date evtInvoice);

  @Column(name = "EVT_DUNNING")
  @Temporal(TemporalType.DATE)
  public Date getEvtDunning();

  public void setEvtDunning(Date evtDunning);

  // The collection fields run from here through the collection confirmation date. Of them, only
  // COLLECTION_STATUS_UID and PAYMENT_REMARK_UID are non-null; the dossier number, user numbers,
  // carry-over amount and dates may be null.
  @Type(type = "Uid_153709")
  @Column(name = "COLLECTION_STATUS_UID", nullable = false)
  public Uid getCollectionStatusUid();

  public void setCollectionStatusUid(Uid collectionStatusUid);

  @Column(name = "CIP_DOSSIER_NO", length = 60)
  public String getCipDossierNo();

  public void setCipDossierNo(String cipDossierNo);

  @Type(type = "Uid_137397")
  @Column(name = "PAYMENT_REMARK_UID", nullable = false)
  public Uid getPaymentRemarkUid();

  public void setPaymentRemarkUid(Uid paymentRemarkUid);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CHANGE_COLLECTION")
  public Date getEvtChangeCollection();

  public void setEvtChangeCollection(Date evtChangeCollection);

  @Column(name = "CHANGE_COLLECTION_USER_NO", length = 60)
  public String getChangeCollectionUserNo();

  public void setChangeCollectionUserNo(String changeCollectionUserNo);

  @Column(name = "AMOUNT_CARRY_OVER")
  public BigDecimal getAmountCarryOver();

  public void setAmountCarryOver(BigDecimal amountCarryOver);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CREATE_COLLECTION")
  public Date getEvtCreateCollection();

  public void setEvtCreateCollection(Date evtCreateCollection);

  @Column(name = "CREATE_BATCH_USER_NO", length = 60)
  public String getCreateBatchUserNo();

  public void setCreateBatchUserNo(String createBatchUserNo);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_COLLECTION_HANDOVER")
  public Date getEvtCollectionHandover();

  public void setEvtCollectionHandover(Date evtCollectionHandover);

  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_COLLECTION_CONFIRMATION")
  public Date getEvtCollectionConfirmation();

  public void setEvtCollectionConfirmation(Date evtCollectionConfirmation);

  // This flag has the same one-digit, non-null numeric mapping as IS_IN_COLLECTION, but no index
  // covers it.
  @Column(name = "IS_DUPLICATED", nullable = false, scale = 0, precision = 1)
  public boolean isDuplicated();

  public void setDuplicated(boolean duplicated);

}
