package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.novis.LcmNovisProductToPurgeKey;
import ch.local.crm.shared.novis.LcmNovisPurgeProductActionKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

/**
 * <h3>BsiXNovisProductToPurge</h3> ... This class lists all product-numbers that are affected by a productPurge.
 * <p>
 * It stores only the initial-product-key but not the real product, as those could
 * be duplicated when the productNo is changed. 
 *
 * @generated
 */
@Table(name = "BSI_X_NOVIS_PRODUCT_TO_PURGE")

@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE",discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")



@Entity
public class BsiXNovisProductToPurge extends AbstractPersistenceEntityWithSingleKey<LcmNovisProductToPurgeKey> implements IBsiXNovisProductToPurge {

private static final long serialVersionUID = 1L;

  public BsiXNovisProductToPurge() {
    super();
  }

  @Override
  @Id
  @org.hibernate.annotations.Columns(columns={
        @Column(name = "PURGE_ENTRY_ACTION_NR", nullable = false),
        @Column(name = "INITIAL_PRODUCT_NO", nullable = false)
  })
  public LcmNovisProductToPurgeKey getCompositeKey() {
    return (LcmNovisProductToPurgeKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmNovisProductToPurgeKey compositeKey) {
    setPropertyImpl("compositeKey" , compositeKey);
  }

  @Override
  @Column(name = "INITIAL_PRODUCT_NO"  , nullable = false, insertable=false, updatable=false)
  public String getInitialProductNo() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getInitialProductNo() : null; 
  }

  @SuppressWarnings("unused")
  private void setInitialProductNo(String initialProductNo) {
    //read-only
  }

  @Override
  @Column(name = "PURGE_ENTRY_ACTION_NR"  , nullable = false, insertable=false, updatable=false)
  public LcmNovisPurgeProductActionKey getPurgeProductActionNr() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getPurgeProductActionNr() : null; 
  }

  @SuppressWarnings("unused")
  private void setPurgeProductActionNr(LcmNovisPurgeProductActionKey purgeProductActionNr) {
    //read-only
  }



}
