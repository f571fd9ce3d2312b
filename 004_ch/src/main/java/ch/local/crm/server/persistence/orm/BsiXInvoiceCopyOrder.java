/*
 * Maps table BSI_X_INVOICE_COPY_ORDER as a JPA entity with a single generated key
 * INVOICE_COPY_ORDER_NR, in the same single-table DTYPE scheme with discriminator value 2000.
 * Besides the key it records the creating user, an optional e-mail address, a creation timestamp,
 * optional invoice and join numbers of up to 60 characters, and a status code. Every property is
 * read and written through the base class's named property store, so each getter casts the stored
 * object back to its declared type.
 */
package ch.local.crm.server.persistence.orm;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_INVOICE_COPY_ORDER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXInvoiceCopyOrder extends AbstractPersistenceEntityWithSingleKey<ch.local.crm.shared.invoice.LcmInvoiceCopyOrderKey> implements IBsiXInvoiceCopyOrder {
  private static final long serialVersionUID = 1L;

  /**
   * The key is assigned on insert by a custom sequence generator registered as DomainKeySequence,
   * which is given the database sequence BSI_SEQ, an initial value and an increment of 1, so a new
   * entity gets its key when it is first persisted.
   */
  @Id
  @Column(name = "INVOICE_COPY_ORDER_NR", nullable = false)
  @org.hibernate.annotations.GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
      parameters = {
          @org.hibernate.annotations.Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @org.hibernate.annotations.Parameter(name = "initial_value", value = "1000000000"),
          @org.hibernate.annotations.Parameter(name = "increment_size", value = "1")}
      )
  @GeneratedValue(strategy = javax.persistence.GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public ch.local.crm.shared.invoice.LcmInvoiceCopyOrderKey getKey() {
    return (ch.local.crm.shared.invoice.LcmInvoiceCopyOrderKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ch.local.crm.shared.invoice.LcmInvoiceCopyOrderKey key) {
    setPropertyImpl("key", key);
  }

  /**
   * The creator user key is mandatory: CREATOR_USER_NR is declared not null in the mapping.
   */
  @Column(name = "CREATOR_USER_NR", nullable = false)
  @Override
  public com.drasavo.crm.shared.core.user.UserKey getCreatorUserKey() {
    return (com.drasavo.crm.shared.core.user.UserKey) getPropertyImpl("creatorUserKey");
  }

  @Override
  public void setCreatorUserKey(com.drasavo.crm.shared.core.user.UserKey creatorUserKey) {
    setPropertyImpl("creatorUserKey", creatorUserKey);
  }

  /**
   * The e-mail address is optional and limited to 250 characters by the column definition.
   */
  @Column(name = "USER_EMAIL", nullable = true, length = 250)
  @Override
  public String getEmail() {
    return (String) getPropertyImpl("email");
  }

  @Override
  public void setEmail(String email) {
    setPropertyImpl("email", email);
  }

  /**
   * TemporalType.TIMESTAMP keeps the time of day as well as the date; the creation event is also
   * mandatory.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE", nullable = false)
  @Override
  public java.util.Date getEvtCreate() {
    return (java.util.Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(java.util.Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Column(name = "INVOICE_NO", nullable = true, length = 60)
  @Override
  public String getInvoiceNo() {
    return (String) getPropertyImpl("invoiceNo");
  }

  @Override
  public void setInvoiceNo(String invoiceNo) {
    setPropertyImpl("invoiceNo", invoiceNo);
  }

  @Column(name = "JOIN_NO", nullable = true, length = 60)
  @Override
  public String getJoinNo() {
    return (String) getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(String joinNo) {
    setPropertyImpl("joinNo", joinNo);
  }

  /**
   * The status value is converted by the Hibernate custom type named Uid_158548 rather than by a
   * default mapping, and the column is required.
   */
  @Type(type = "Uid_158548")
  @Column(name = "STATUS_UID", nullable = false)
  @Override
  public com.drasavo.crm.shared.core.configuration.code.Uid getStatusUid() {
    return (com.drasavo.crm.shared.core.configuration.code.Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(com.drasavo.crm.shared.core.configuration.code.Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

}
