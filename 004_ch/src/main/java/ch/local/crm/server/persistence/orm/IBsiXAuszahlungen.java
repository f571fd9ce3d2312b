/*
 * Maps BSI_X_AUSZAHLUNGEN, where each row ties an external join and an invoice to a document
 * number, invoice and payment dates and amounts, a client balance, a status and the creating user.
 * The key is taken from a database sequence through a custom generator. The create date defaults
 * to the current time when none is given. The external join is stored as a type and number pair
 * and read back as one key object.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.auszahlungen.LcmAuszahlungsKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.math.BigInteger;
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
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_AUSZAHLUNGEN")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXAuszahlungen extends IPersistenceEntity<LcmAuszahlungsKey> {

  /**
   * The generator draws values from BSI_X_AUSZAHLUNGEN_NO_SEQ with step 1 and the given initial
   * value. Because the value is generated, callers do not assign the key on insert.
   */
  @Id
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_X_AUSZAHLUNGEN_NO_SEQ"),
          @Parameter(name = "initial_value", value = "990000000"),
          @Parameter(name = "increment_size", value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
	@Column(name = "AUSZAHLUNGS_NR", nullable = false)
	LcmAuszahlungsKey getKey();
	void setKey(LcmAuszahlungsKey key);

  /**
   * Nullable and separate from the generated key in AUSZAHLUNGS_NR; no mapping here fills it
   * automatically.
   */
  @Column (name = "AUSZAHLUNGS_NO", nullable = true)
  BigInteger getAuszahlungsNo();
  void setAuszahlungsNo(BigInteger auszahlungsNo);

  /**
   * When no date is set, the database default is sysdate and new Java objects start with the
   * current time, so a row gets a creation timestamp without the caller setting one.
   */
  @MetaDefaultValue(
      sql = "sysdate",
      java = "new java.util.Date()")
  @Column(name = "EVT_CREATED", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  Date getCreateDate();
  void setCreateDate(Date createDate);

  /**
   * EXT_JOIN_TYPE_UID is read as typeId and EXT_JOIN_NR as key0, by position. Both columns are
   * required and, unlike in the address mapping, both can be written here through setExtJoinKey.
   */
  @Columns(columns = { 
      @Column(name = "EXT_JOIN_TYPE_UID", nullable = false),
      @Column(name = "EXT_JOIN_NR", nullable = false)})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinKey getExtJoinKey();
  void setExtJoinKey(ILcmExtJoinKey key);

  @Column(name = "JOIN_NO", nullable = true)
  BigInteger getJoinNo();
  void setJoinNo(BigInteger joinNo);
  
  @Column(name = "KOMMENTAR")
  String getComment();
  void setComment(String comment);

  /**
   * Required, while the document number, invoice date and invoice total may be left empty.
   */
  @Column(name = "INVOICE_NR", nullable = false)
  LcmInvoiceKey getInvoiceKey();
  void setInvoiceKey(LcmInvoiceKey key);

  @Column(name = "BELEG_NR")
  String getBelegNr();
  void setBelegNr(String belegNr);

  /**
   * Stored as a date without time of day, unlike EVT_CREATED and XML_EXPORT_DATE, which keep the
   * full timestamp.
   */
  @Column(name = "INVOICE_DATE")
  @Temporal(TemporalType.DATE)
  Date getInvoiceDate();
  void setInvoiceDate(Date invoiceDate);

  /**
   * Amounts use BigDecimal, so decimal values such as 0.10 are kept exactly instead of being
   * rounded as binary floating point.
   */
  @Column(name = "INVOICE_TOTAL", nullable = true)
  BigDecimal getInvoiceTotal();
  void setInvoiceTotal(BigDecimal invoiceTotal);

  @Column(name = "RECEIPT_TYPE")
  String getReceiptType();
  void setReceiptType(String receiptType);

  @Column(name = "PAYMENT_DATE")
  @Temporal(TemporalType.DATE)
  Date getPaymentDate();
  void setPaymentDate(Date paymentDate);

  @Column(name = "PAYMENT_TOTAL", nullable = true)
  BigDecimal getPaymentTotal();
  void setPaymentTotal(BigDecimal paymentTotal);

  @Column(name = "CLIENT_BALANCE", nullable = true)
  BigDecimal getClientBalance();
  void setClientBalance(BigDecimal clientBalance);

  /**
   * Required, and converted to and from the column by the named Hibernate type.
   */
  @Column(name = "STATUS_UID", nullable = false)
  @Type(type = "Uid_161558")
  Uid getStatusUid();
  void setStatusUid(Uid statusUid);

  @Column(name = "CUSTOMER_NR", nullable = true)
  BigInteger getCustomerNr();
  void setCustomerNr(BigInteger customerNr);

  @Column(name = "CREATED_BY_USER", nullable = false)
  Uid getCreatedByUser();
  void setCreatedByUser(Uid createdByUser);
  
  @Column(name = "XML_EXPORT_DATE", nullable = true)
  @Temporal(TemporalType.TIMESTAMP)
  Date getXmlExportDate();
  void setXmlExportDate(Date xmlExportDate);
}
