/*
 * Maps BSI_X_NOVIS_REV_INVOICE_ACTION, one row per invoice-reversal action. Each row links a join
 * number to an invoice number and records the acting user's name, a display name and a creation
 * timestamp. Every column is non-null. Only the key, drawn from BSI_X_NOVIS_SEQ, and the timestamp
 * have values supplied automatically, so all four text fields must be set before insert.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisReverseInvoiceActionKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The columns match those of the send-invoice entity one for one; only the table name and key type
 * differ, so a change to one is likely needed in both.
 */
@Table(name = "BSI_X_NOVIS_REV_INVOICE_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)

public interface IBsiXNovisReverseInvoiceAction extends IPersistenceEntity<LcmNovisReverseInvoiceActionKey> {

  // @formatter:off



  @Id
  @Column(name = "REVERSE_INVOICE_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
      @Parameter(name = "initial_value", value = "1"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisReverseInvoiceActionKey getKey();
  /**
   * The key comes from the shared sequence, so reversal keys are increasing but not consecutive
   * when other Novis rows are inserted in between.
   */
  public void setKey(LcmNovisReverseInvoiceActionKey key);

  @Column(name = "JOIN_NO", length = 60, nullable = false)
  public String getJoinNo();
  public void setJoinNo(String joinNo);

  /**
   * INVOICE_NO is plain text of up to 60 characters, not a key type, so this mapping enforces no
   * link to an invoice row.
   */
  @Column(name = "INVOICE_NO", length = 60, nullable = false)
  public String getInvoiceNo();
  public void setInvoiceNo(String invoiceNo);

  @Column(name = "USERNAME", length = 60, nullable = false)
  public String getUsername();
  public void setUsername(String username);

  /**
   * DISPLAY_NAME allows 250 characters against 60 for USERNAME. A display name of 251 characters
   * exceeds the declared column.
   */
  @Column(name = "DISPLAY_NAME", length = 250, nullable = false)
  public String getDisplayName();
  public void setDisplayName(String displayName);

  /**
   * The creation time defaults to the current moment and keeps the time of day, because the column
   * is a TIMESTAMP.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate();
  public void setEvtCreate(Date evtCreate);

  // @formatter:on

}
