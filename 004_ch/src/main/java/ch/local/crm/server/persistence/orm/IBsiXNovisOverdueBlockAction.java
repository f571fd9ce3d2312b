/*
 * Persists one overdue-block action per row in BSI_X_NOVIS_OVERDUE_BLK_ACTION, recording the
 * customer join number, invoice, block reason, user and two dates. The monitoring view reads this
 * table as its Overdue Block branch under NOVIS_ID 108. It takes JOIN_NO as the customer number,
 * INVOICE_NO as the entity value and EVT_CREATE as the create time.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisOverdueBlockActionKey;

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

@Table(name = "BSI_X_NOVIS_OVERDUE_BLK_ACTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXNovisOverdueBlockAction extends IPersistenceEntity<LcmNovisOverdueBlockActionKey> {

  /**
   * Sequence BSI_X_NOVIS_SEQ is shared with the offer-replace key, so numbers here skip values
   * taken there. In the monitoring view this key becomes ACTION_NR.
   */
  @Id
  @Column(name = "NOVIS_OVERDUE_BLOCK_ACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
    public LcmNovisOverdueBlockActionKey getKey();
    public void setKey(LcmNovisOverdueBlockActionKey key);

  /**
   * Appears as CUSTOMER_NO in monitoring and is matched to BSI_X_EXT_JOIN_JOIN.JOIN_NO to build
   * the customer key.
   */
  @Column(name = "JOIN_NO", length = 60, nullable = false)
    public String getJoinNo();
    public void setJoinNo(String joinNo);

  /**
   * Shown as the monitoring row's entity value. Every string column here is required and limited
   * to 60 characters.
   */
  @Column(name = "INVOICE_NO", length = 60, nullable = false)
    public String getInvoiceNo();
    public void setInvoiceNo(String invoiceNo);

  @Column(name = "OVERDUE_BLOCK_REASON_NO", length = 60, nullable = false)
    public String getOverdueBlockReasonNo();
    public void setOverdueBlockReasonNo(String overdueBlockReasonNo);

  /**
   * Monitoring resolves this name against BSI_USER to get the user number.
   */
  @Column(name = "USERNAME", length = 60, nullable = false)
    public String getUsername();
    public void setUsername(String username);

  /**
   * TemporalType.DATE keeps no time of day, unlike EVT_CREATE below. The default is the current
   * date on both the SQL side and the Java side.
   */
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_EXPIRATION", nullable = false)
  @Temporal(TemporalType.DATE)
    public Date getEvtExpiration();
    public void setEvtExpiration(Date evtExpiration);

  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
    public Date getEvtCreate();
    public void setEvtCreate(Date evtCreate);
}
