/*
 * Maps a row of the BSI_X_AUSZAHLUNGEN table as a Scout persistence entity carrying invoice and
 * payment amounts and dates, customer and join numbers, a status uid and a two-column external
 * join key. Every getter and setter reads or writes a named property slot in the base class, and
 * the annotations on the getters tell Hibernate which column, type and key generator each slot
 * uses. The property names used here must stay equal to the constants in BsiXAuszahlungen_, since
 * queries refer to properties through those strings.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.auszahlungen.LcmAuszahlungsKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.invoice.LcmInvoiceKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.math.BigInteger;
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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Entity
@Table(name="BSI_X_AUSZAHLUNGEN")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public class BsiXAuszahlungen extends AbstractPersistenceEntityWithSingleKey<LcmAuszahlungsKey> implements IBsiXAuszahlungen {
  private static final long serialVersionUID = 1L;

  /**
   * A new instance starts with the creation date set to the JVM's current time, so the date is
   * filled before insert even if the caller never sets it; the sysdate default in the column
   * metadata describes the database side of the same value.
   */
  public BsiXAuszahlungen(){
	this.setCreateDate(new Date());
  }

  /**
   * Keys are generated from sequence BSI_X_AUSZAHLUNGEN_NO_SEQ through DomainKeySequenceGenerator,
   * configured with initial value 990000000 and increment 1, so successive keys step by one from
   * that start.
   */
  @Id
  @Column(name="AUSZAHLUNGS_NR", nullable=false)
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters={@Parameter(name="sequence_name", value="BSI_X_AUSZAHLUNGEN_NO_SEQ"),@Parameter(name="initial_value", value="990000000"),@Parameter(name="increment_size", value="1")})
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  @Override
  public LcmAuszahlungsKey getKey(){
    return (LcmAuszahlungsKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmAuszahlungsKey key){
    setPropertyImpl("key", key);
  }

  @Column(name="AUSZAHLUNGS_NO", nullable=true)
  @Override
  public BigInteger getAuszahlungsNo(){
    return (BigInteger) getPropertyImpl("auszahlungsNo");
  }

  @Override
  public void setAuszahlungsNo(BigInteger auszahlungsNo){
    setPropertyImpl("auszahlungsNo", auszahlungsNo);
  }

  @Column(name="BELEG_NR", nullable=true)
  @Override
  public String getBelegNr(){
    return (String) getPropertyImpl("belegNr");
  }

  @Override
  public void setBelegNr(String belegNr){
    setPropertyImpl("belegNr", belegNr);
  }

  @Column(name="CLIENT_BALANCE", nullable=true)
  @Override
  public BigDecimal getClientBalance(){
    return (BigDecimal) getPropertyImpl("clientBalance");
  }

  @Override
  public void setClientBalance(BigDecimal clientBalance){
    setPropertyImpl("clientBalance", clientBalance);
  }

  /**
   * The comment property is stored in the KOMMENTAR column, so the property name and the column
   * name differ.
   */
  @Column(name="KOMMENTAR", nullable=true)
  @Override
  public String getComment(){
    return (String) getPropertyImpl("comment");
  }

  @Override
  public void setComment(String comment){
    setPropertyImpl("comment", comment);
  }

  @Column(name="EVT_CREATED", nullable=true)
  @Temporal(TemporalType.TIMESTAMP)
  @MetaDefaultValue(sql="sysdate", java="new java.util.Date()")
  @Override
  public Date getCreateDate(){
    return (Date) getPropertyImpl("createDate");
  }

  @Override
  public void setCreateDate(Date createDate){
    setPropertyImpl("createDate", createDate);
  }

  /**
   * The creating user is declared not nullable and nothing here fills it, so callers must set it
   * before the entity is saved.
   */
  @Column(name="CREATED_BY_USER", nullable=false)
  @Override
  public Uid getCreatedByUser(){
    return (Uid) getPropertyImpl("createdByUser");
  }

  @Override
  public void setCreatedByUser(Uid createdByUser){
    setPropertyImpl("createdByUser", createdByUser);
  }

  @Column(name="CUSTOMER_NR", nullable=true)
  @Override
  public BigInteger getCustomerNr(){
    return (BigInteger) getPropertyImpl("customerNr");
  }

  @Override
  public void setCustomerNr(BigInteger customerNr){
    setPropertyImpl("customerNr", customerNr);
  }

  /**
   * The external join key spans two columns read together by the DynamicDomainRootKey type.
   * ColumnPropertyNames pairs them by position, EXT_JOIN_TYPE_UID with typeId and EXT_JOIN_NR with
   * key0, which gives the paths extJoinKey.typeId and extJoinKey.key0 in BsiXAuszahlungen_.
   */
  @Columns(columns={@Column(name="EXT_JOIN_TYPE_UID", nullable=false),@Column(name="EXT_JOIN_NR", nullable=false)})
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  @Override
  public ILcmExtJoinKey getExtJoinKey(){
    return (ILcmExtJoinKey) getPropertyImpl("extJoinKey");
  }

  /**
   * The parameter is named extJoin, but the value is stored under extJoinKey, the name the getter
   * reads.
   */
  @Override
  public void setExtJoinKey(ILcmExtJoinKey extJoin){
    setPropertyImpl("extJoinKey", extJoin);
  }

  /**
   * TemporalType.DATE keeps only the calendar date, so any time of day in the stored Date is
   * dropped, unlike in the TIMESTAMP columns.
   */
  @Column(name="INVOICE_DATE", nullable=true)
  @Temporal(TemporalType.DATE)
  @Override
  public Date getInvoiceDate(){
    return (Date) getPropertyImpl("invoiceDate");
  }

  @Override
  public void setInvoiceDate(Date invoiceDate){
    setPropertyImpl("invoiceDate", invoiceDate);
  }

  /**
   * The invoice reference is declared not nullable, so it must be set before insert; its setter
   * parameter is named invoice but fills the invoiceKey slot.
   */
  @Column(name="INVOICE_NR", nullable=false)
  @Override
  public LcmInvoiceKey getInvoiceKey(){
    return (LcmInvoiceKey) getPropertyImpl("invoiceKey");
  }

  @Override
  public void setInvoiceKey(LcmInvoiceKey invoice){
    setPropertyImpl("invoiceKey", invoice);
  }

  @Column(name="INVOICE_TOTAL", nullable=true)
  @Override
  public BigDecimal getInvoiceTotal(){
    return (BigDecimal) getPropertyImpl("invoiceTotal");
  }

  @Override
  public void setInvoiceTotal(BigDecimal invoiceTotal){
    setPropertyImpl("invoiceTotal", invoiceTotal);
  }

  @Column(name="JOIN_NO", nullable=true)
  @Override
  public BigInteger getJoinNo(){
    return (BigInteger) getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(BigInteger joinNo){
    setPropertyImpl("joinNo", joinNo);
  }

  @Column(name="PAYMENT_DATE", nullable=true)
  @Temporal(TemporalType.DATE)
  @Override
  public Date getPaymentDate(){
    return (Date) getPropertyImpl("paymentDate");
  }

  @Override
  public void setPaymentDate(Date paymentDate){
    setPropertyImpl("paymentDate", paymentDate);
  }

  @Column(name="PAYMENT_TOTAL", nullable=true)
  @Override
  public BigDecimal getPaymentTotal(){
    return (BigDecimal) getPropertyImpl("paymentTotal");
  }

  @Override
  public void setPaymentTotal(BigDecimal paymentTotal){
    setPropertyImpl("paymentTotal", paymentTotal);
  }

  @Column(name="RECEIPT_TYPE", nullable=true)
  @Override
  public String getReceiptType(){
    return (String) getPropertyImpl("receiptType");
  }

  @Override
  public void setReceiptType(String receiptType){
    setPropertyImpl("receiptType", receiptType);
  }

  /**
   * The status is read and written as a Uid through the Uid_161558 Hibernate type and is declared
   * not nullable.
   */
  @Type(type="Uid_161558")
  @Column(name="STATUS_UID", nullable=false)
  @Override
  public Uid getStatusUid(){
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid){
    setPropertyImpl("statusUid", statusUid);
  }

  /**
   * Stored with full timestamp precision; the value may be null.
   */
  @Column(name="XML_EXPORT_DATE", nullable=true)
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getXmlExportDate(){
    return (Date) getPropertyImpl("xmlExportDate");
  }

  @Override
  public void setXmlExportDate(Date xmlExportDate){
    setPropertyImpl("xmlExportDate", xmlExportDate);
  }

}
