package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisProductActionHistoryKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * <h3>BsiXNovisProductActionHistory</h3> ... Stores references to products from other products.
 * <p>
 * For example, i.e. closeInsurance products, this will store the
 * productKey here to save the productKey in lcm_product_action (which is additionally instanceProductKey, see
 * IProductAction).
 * <p>
 * Another use case can be the effective creation of a purgeAction linked to the corresponding products as action-key. 
 *
 * @generated
 */
@Table(name = "BSI_X_NOVIS_PRODUCT_HISTORY")

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE",discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")



@Entity
public class BsiXNovisProductActionHistory extends AbstractPersistenceEntityWithSingleKey<LcmNovisProductActionHistoryKey> implements IBsiXNovisProductActionHistory {

private static final long serialVersionUID = 1L;

  public BsiXNovisProductActionHistory() {
    super();
    this.setEvtAction( new java.util.Date());
    this.setEvtPurge( new java.util.Date());

  }

  @Override
  @Id
  @Column(name = "NOVIS_PRODUCT_HISTORY_NR", nullable = false  )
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
  public LcmNovisProductActionHistoryKey getKey() {
    return (LcmNovisProductActionHistoryKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmNovisProductActionHistoryKey key) {
    setPropertyImpl("key" , key);
  }

  @Override
  @org.hibernate.annotations.Columns(columns={
        @Column(name = "ACTION_TYPE_ID", nullable = false),
        @Column(name = "ACTION_NR", nullable = false)
  })
  @ColumnPropertyNames({
    "typeId",
    "key0"
  })
  @Type(type="DynamicDomainRootKey")
  public IDomainRootKey getActionKey() {
    return (IDomainRootKey)getPropertyImpl("actionKey");
  }

  @Override
  public void setActionKey(IDomainRootKey actionKey) {
    setPropertyImpl("actionKey" , actionKey);
  }

  @Override
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  @Column(name = "EVT_ACTION", nullable = false  )
  @Temporal(TemporalType.TIMESTAMP)
 
  public java.util.Date getEvtAction() {
    return (java.util.Date)getPropertyImpl("evtAction");
  }

  @Override
  public void setEvtAction(java.util.Date evtAction) {
    setPropertyImpl("evtAction" , evtAction);
  }

  /**
   * The date when the ACTION block should be removed.
   * 
   * @generated
   */
  @Override
  @MetaDefaultValue(java = "new java.util.Date()", sql = "sysdate")
  @Column(name = "EVT_PURGE", nullable = false  )
  @Temporal(TemporalType.DATE)

  public java.util.Date getEvtPurge() {
    return (java.util.Date)getPropertyImpl("evtPurge");
  }

  @Override
  public void setEvtPurge(java.util.Date evtPurge) {
    setPropertyImpl("evtPurge" , evtPurge);
  }

  @Override
  @Column(name = "PRODUCT_NR"  )
  public LcmProductKey getProductKey() {
    return (LcmProductKey)getPropertyImpl("productKey");
  }

  @Override
  public void setProductKey(LcmProductKey productKey) {
    setPropertyImpl("productKey" , productKey);
  }

  @Override
  @Column(name = "USER_NR"  )
  public UserKey getUserKey() {
    return (UserKey)getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey" , userKey);
  }

  @Override
  @Column(name = "USERNAME", length = 60  )
  public String getUsername() {
    return (String)getPropertyImpl("username");
  }

  @Override
  public void setUsername(String username) {
    setPropertyImpl("username" , username);
  }



}
