/*
 * Maps one row of the send-invoice table to an entity whose column values are held in the base
 * class's named property store. Every getter carries its column mapping and reads by a string name
 * that its setter writes under, matching the constants in BsiXNovisSendInvoice_. The constructor
 * stamps only the creation time, so display name, invoice number, join number and username must be
 * set before the first save, when the key is drawn from a sequence.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisSendInvoiceKey;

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
 * Single-table inheritance on an integer DTYPE column, and rows of this class carry the value
 * 2000.
 */
@Table(name = "BSI_X_NOVIS_SEND_INVOICE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXNovisSendInvoice extends AbstractPersistenceEntityWithSingleKey<LcmNovisSendInvoiceKey> implements IBsiXNovisSendInvoice {

  private static final long serialVersionUID = 1L;

  /**
   * Fills the non-null EVT_CREATE column with the current time so new instances can be persisted
   * without setting it.
   */
  public BsiXNovisSendInvoice() {
    this.setEvtCreate(new Date());
  }

  /**
   * The generator draws from BSI_X_NOVIS_SEQ, starting at 1 and stepping by 1. Because the
   * reverse-invoice, purge-action and sector entities use that sequence too, keys here are unique
   * but not consecutive.
   */
  @Override
  @Id
  @Column(name = "SEND_INVOICE_ACTION_NR", nullable = false)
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
  public LcmNovisSendInvoiceKey getKey() {
    return (LcmNovisSendInvoiceKey) this.getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisSendInvoiceKey key) {
    this.setPropertyImpl("key", key);
  }

  /**
   * The column allows up to 250 characters and cannot be null.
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
   * Mapped as TIMESTAMP, so the time of day is kept; the declared defaults are sysdate in SQL and
   * a new Date in Java.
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
   * INVOICE_NO, JOIN_NO and USERNAME each allow 60 characters and are non-null, with no value
   * assigned by the constructor.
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
