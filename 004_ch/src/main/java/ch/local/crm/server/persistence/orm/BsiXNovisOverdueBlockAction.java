package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisOverdueBlockActionKey;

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

@Table(name = "BSI_X_NOVIS_OVERDUE_BLK_ACTION")

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE",discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")



@Entity
public class BsiXNovisOverdueBlockAction extends AbstractPersistenceEntityWithSingleKey<LcmNovisOverdueBlockActionKey> implements IBsiXNovisOverdueBlockAction {

private static final long serialVersionUID = 1L;

  public BsiXNovisOverdueBlockAction() {
    super();
    this.setEvtCreate( new java.util.Date());
    this.setEvtExpiration( new java.util.Date());

  }

  @Override
  @Id
  @Column(name = "NOVIS_OVERDUE_BLOCK_ACTION_NR", nullable = false  )
  @GenericGenerator(name="DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator"
    ,parameters={
        @Parameter(name="sequence_name",value="BSI_X_NOVIS_SEQ")
        ,
        @Parameter(name="initial_value",value="1")
        ,
        @Parameter(name="increment_size",value="1")
    }
)
  @GeneratedValue(strategy= GenerationType.SEQUENCE, generator="DomainKeySequence"
  )
  public LcmNovisOverdueBlockActionKey getKey() {
    return (LcmNovisOverdueBlockActionKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisOverdueBlockActionKey key) {
    setPropertyImpl("key" , key);
  }

  @Override
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  @Column(name = "EVT_CREATE", nullable = false  )
  @Temporal(TemporalType.TIMESTAMP)
 
  public java.util.Date getEvtCreate() {
    return (java.util.Date)getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(java.util.Date evtCreate) {
    setPropertyImpl("evtCreate" , evtCreate);
  }

  @Override
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  @Column(name = "EVT_EXPIRATION", nullable = false  )
  @Temporal(TemporalType.DATE)

  public java.util.Date getEvtExpiration() {
    return (java.util.Date)getPropertyImpl("evtExpiration");
  }

  @Override
  public void setEvtExpiration(java.util.Date evtExpiration) {
    setPropertyImpl("evtExpiration" , evtExpiration);
  }

  @Override
  @Column(name = "INVOICE_NO", length = 60, nullable = false  )
  public String getInvoiceNo() {
    return (String)getPropertyImpl("invoiceNo");
  }

  @Override
  public void setInvoiceNo(String invoiceNo) {
    setPropertyImpl("invoiceNo" , invoiceNo);
  }

  @Override
  @Column(name = "JOIN_NO", length = 60, nullable = false  )
  public String getJoinNo() {
    return (String)getPropertyImpl("joinNo");
  }

  @Override
  public void setJoinNo(String joinNo) {
    setPropertyImpl("joinNo" , joinNo);
  }

  /**
   * Reference of the reasone to block the overdue
   * 
   * @generated
   */
  @Override
  @Column(name = "OVERDUE_BLOCK_REASON_NO", length = 60, nullable = false  )
  public String getOverdueBlockReasonNo() {
    return (String)getPropertyImpl("overdueBlockReasonNo");
  }

  @Override
  public void setOverdueBlockReasonNo(String overdueBlockReasonNo) {
    setPropertyImpl("overdueBlockReasonNo" , overdueBlockReasonNo);
  }

  /**
   * The username of the X_Novis account
   * 
   * @generated
   */
  @Override
  @Column(name = "USERNAME", length = 60, nullable = false  )
  public String getUsername() {
    return (String)getPropertyImpl("username");
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl("username" , username);
  }



}
