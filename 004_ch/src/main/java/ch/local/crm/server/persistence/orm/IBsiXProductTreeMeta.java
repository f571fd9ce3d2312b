/*
 * Stores one metadata row per product tree entry: the root product of its tree, a sort-order
 * string, its depth and whether it is a leaf. No generator is declared for the key, so callers
 * must set it before persisting.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.lead.LcmProductTreeMetaKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

/**
 * The ROOT_PRODUCT_NR index serves lookups of all entries that belong to one tree.
 */
@Table(name = "BSI_X_PRODUCT_TREE_META")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = { 
    @DatabaseIndex(name = "BSI_X_PRODUCT_TREE_METAX1", columnNames = { "ROOT_PRODUCT_NR" })
})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXProductTreeMeta extends IPersistenceEntity<LcmProductTreeMetaKey> {

  @Id
  @Column(name = "PRODUCT_TREE_META_NR", nullable = false)
  public LcmProductTreeMetaKey getKey();

  public void setKey(LcmProductTreeMetaKey key);

  @Column(name = "ROOT_PRODUCT_NR", nullable = false)
  public LcmProductKey getRootProductKey();

  public void setRootProductKey(LcmProductKey rootProductKey);

  // Capped at 2000 characters and nullable, unlike the other non-key columns.
  @Column(name = "SORT_ORDER", length = 2000)
  public String getSortOrder();
  public void setSortOrder(String sortOrder);

  @Column(name = "PRODUCT_LEVEL", nullable = false)
  public Integer getProductLevel();
  public void setProductLevel(Integer productLevel);

  // A non-null Boolean wrapper, so persisting with null fails at the database.
  @Column(name = "IS_LEAF", nullable = false)
  public Boolean isLeaf();
  public void setLeaf(Boolean isLeaf);

}
