/*
 * Maps one row of the reverse-invoice action table to an entity whose column values sit in the
 * base class's named property store. Getters carry the column mappings and read by a string name
 * that the paired setter writes under, matching the constants in BsiXNovisReverseInvoiceAction_.
 * The constructor fills only the creation timestamp, so display name, invoice number, join number
 * and username must be set before saving.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisReverseInvoiceActionKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * All rows hold an integer DTYPE discriminator, and this class writes and reads its rows with the
 * value 2000.
 */
@Table(name = "BSI_X_NOVIS_REV_INVOICE_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXNovisReverseInvoiceAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisReverseInvoiceActionKey> implements IBsiXNovisReverseInvoiceAction {

  private static final long serialVersionUID = 1L;

  /**
   * Sets the creation time to now, so the non-null EVT_CREATE column has a value even if the
   * caller never sets it.
   */
  public BsiXNovisReverseInvoiceAction() {
    this.setEvtCreate(new Date());
  }

  /**
   * Keys come from sequence BSI_X_NOVIS_SEQ, starting at 1 with a step of 1. The same sequence is
   * shared with the send-invoice, purge-action and sector entities, so numbers here are unique but
   * not contiguous.
   */
  @Override
  @Id
  @Column(name = "REVERSE_INVOICE_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name",
              value = "BSI_X_NOVIS_SEQ"),
          @Parameter(name = "initial_value",
              value = "1"),
          @Parameter(name = "increment_size",
              value = "1")
      })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmNovisReverseInvoiceActionKey getKey() {
    return (LcmNovisReverseInvoiceActionKey) this.getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisReverseInvoiceActionKey key) {
    this.setPropertyImpl("key", key);
  }

  /**
   * The column length caps this value at 250 characters, while the other text columns of this
   * entity allow 60.
   */
  @Override
  @Column(name = "DISPLAY_NAME", length = 250, nullable = false)
  public String getDisplayName() {
    return (String) this.getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    this.setPropertyImpl("displayName", displayName);
  }

  /**
   * TIMESTAMP keeps both the date and the time of day; the declared defaults are sysdate on the
   * SQL side and a new Date in Java.
   */
  @Override
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) this.getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    this.setPropertyImpl("evtCreate", evtCreate);
  }

  /**
   * INVOICE_NO has no default and is non-null.
   */
  @Override
  @Column(name = "INVOICE_NO", length = 60, nullable = false)
  public String getInvoiceNo() {
    return (String) this.getPropertyImpl("invoiceNo");
  }

  @Override
  public void setInvoiceNo(String invoiceNo) {
    this.setPropertyImpl("invoiceNo", invoiceNo);
  }

  @Override
  @Column(name = "JOIN_NO", length = 60, nullable = false)
  public String getJoinNo() {
    return (String) this.getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(String joinNo) {
    this.setPropertyImpl("joinNo", joinNo);
  }

  @Override
  @Column(name = "USERNAME", length = 60, nullable = false)
  public String getUsername() {
    return (String) this.getPropertyImpl("username");
  }

  @Override
  public void setUsername(String username) {
    this.setPropertyImpl("username", username);
  }
}
