/*
 * Maps one row of BSI_X_PRODUCT_TREE_META, which holds per-product tree data: whether the product
 * is a leaf, its level, the root product of its tree and a sort-order string. Each accessor reads
 * or writes one named property through the base entity's property store. No key generator is
 * declared, so the key must be set before the row is saved.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.lead.LcmProductTreeMetaKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;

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

@Table(name="BSI_X_PRODUCT_TREE_META")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = @DatabaseIndex(name="BSI_X_PRODUCT_TREE_METAX1", columnNames="ROOT_PRODUCT_NR"))
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXProductTreeMeta extends AbstractPersistenceEntityWithSingleKey<LcmProductTreeMetaKey> implements IBsiXProductTreeMeta {
  private static final long serialVersionUID = 1L;

  @Id
  @Column(name="PRODUCT_TREE_META_NR", nullable=false)
  @Override
  public LcmProductTreeMetaKey getKey() {
    return (LcmProductTreeMetaKey) getPropertyImpl("key"); //$NON-NLS-1$
  }

  @Override
  public void setKey(LcmProductTreeMetaKey key) {
    setPropertyImpl( "key", key); //$NON-NLS-1$    
  }

  /**
   * A Boolean getter named isLeaf, mapped under the property name "leaf". Queries must use "leaf",
   * as listed in BsiXProductTreeMeta_.
   */
  @Column(name="IS_LEAF", nullable=false)
  @Override
  public Boolean isLeaf() {
    return (Boolean) getPropertyImpl("leaf"); //$NON-NLS-1$
  }

  @Override
  public void setLeaf(Boolean leaf) {
    setPropertyImpl( "leaf", leaf); //$NON-NLS-1$    
  }
  
  @Column(name="PRODUCT_LEVEL", nullable=false)
  @Override
  public Integer getProductLevel() {
    return (Integer) getPropertyImpl("productLevel"); //$NON-NLS-1$
  }

  @Override
  public void setProductLevel(Integer productLevel) {
    setPropertyImpl( "productLevel", productLevel); //$NON-NLS-1$    
  }
  
  
  /**
   * Indexed by BSI_X_PRODUCT_TREE_METAX1, so looking up all rows of one root product uses that
   * index.
   */
  @Column(name="ROOT_PRODUCT_NR", nullable=false)
  @Override
  public LcmProductKey getRootProductKey() {
    return (LcmProductKey) getPropertyImpl("rootProductKey"); //$NON-NLS-1$
  }

  @Override
  public void setRootProductKey(LcmProductKey rootProductKey) {
    setPropertyImpl( "rootProductKey", rootProductKey); //$NON-NLS-1$
  }
  
  /**
   * Unlike the other columns this one may be null, and it is sized for up to 2000 characters.
   */
  @Column(name="SORT_ORDER", length=2000)
  @Override
  public String getSortOrder() {
    return (String) getPropertyImpl("sortOrder"); //$NON-NLS-1$
  }

  @Override
  public void setSortOrder(String sortOrder) {
    setPropertyImpl( "sortOrder", sortOrder); //$NON-NLS-1$
  }
  
}
