/*
 * Maps table BSI_X_INVOICE_COPY_ORDER to an entity with a single generated key plus creation time,
 * creating user, an optional email address, invoice and join numbers and a status code. The key is
 * drawn from database sequence BSI_SEQ through a custom generator, so a new entity's key is
 * generated when it is persisted. Single-table inheritance with an integer DTYPE column is
 * declared, with 2000 as this type's discriminator.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.invoice.LcmInvoiceCopyOrderKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * DB Mapping for entity IBsiXInvoiceCopyOrder<br>
 *
 */
@Table(name = "BSI_X_INVOICE_COPY_ORDER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
  superClass = AbstractPersistenceEntityWithSingleKey.class,
  jpaWrapperClass = JPA.class,
  bindsClass = LcmBinds.class)
public interface IBsiXInvoiceCopyOrder extends IPersistenceEntity<LcmInvoiceCopyOrderKey> {

  /**
   * creates key getter and setter as a new key for db sequence<br>
   *
   */
  @Id
  @Column(name = "INVOICE_COPY_ORDER_NR", nullable = false)
  @GenericGenerator(
    name = "DomainKeySequence",
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
    parameters = {
        @Parameter(name = "sequence_name", value = "BSI_SEQ"),
        @Parameter(name = "initial_value", value = "1000000000"),
        @Parameter(name = "increment_size", value = "1"),
    })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmInvoiceCopyOrderKey getKey();

  void setKey(LcmInvoiceCopyOrderKey id);

  /**
   * EVT_CREATE keeps both date and time (TIMESTAMP). Both it and CREATOR_USER_NR are non-nullable,
   * so they must be set before the entity is persisted.
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE", nullable = false)
  Date getEvtCreate();

  void setEvtCreate(Date key);

  @Column(name = "CREATOR_USER_NR", nullable = false)
  UserKey getCreatorUserKey();

  void setCreatorUserKey(UserKey value);

  /**
   * USER_EMAIL holds up to 250 characters and, like INVOICE_NO and JOIN_NO, has no not-null
   * constraint.
   */
  @Column(name = "USER_EMAIL", length = 250)
  String getEmail();

  void setEmail(String value);

  @Column(name = "INVOICE_NO", length = 60)
  String getInvoiceNo();

  void setInvoiceNo(String value);

  @Column(name = "JOIN_NO", length = 60)
  String getJoinNo();

  void setJoinNo(String value);

  /**
   * STATUS_UID is read and written through the Hibernate type named Uid_158548, which yields a
   * Uid. The column is required.
   */
  @Type(type = "Uid_158548")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid value);
}
