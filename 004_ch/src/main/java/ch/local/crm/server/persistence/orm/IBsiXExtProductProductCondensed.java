/*
 * Maps one link row between a product and a condensed product in BSI_X_EXT_PROD_PROD_CONDENSED.
 * Its identity is a composite key over PRODUCT_NR and PRODUCT_CONDENSED_NR. No generator is
 * declared, so the caller assigns that key through setCompositeKey. The two single-key getters
 * then read the same columns back as separate typed keys.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.product.LcmProductProductCondensedKey;
import ch.local.crm.shared.productcondensed.LcmProductCondensedKey;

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
import org.hibernate.annotations.Columns;

/**
 * Entity declaration for lcmProductProductCondensed
 */
@Table(name = "BSI_X_EXT_PROD_PROD_CONDENSED")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_X_EXT_PROD_PROD_COND_X1", columnNames = "PRODUCT_CONDENSED_NR"))
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class)
public interface IBsiXExtProductProductCondensed extends IPersistenceEntity<LcmProductProductCondensedKey> {

  /**
   * Both key columns are non-null, so a link row exists only when both sides are known, and the
   * same pair cannot be stored twice under this identity.
   */
  @Id
  @Columns(columns = {
      @Column(name = "PRODUCT_NR", nullable = false),
      @Column(name = "PRODUCT_CONDENSED_NR", nullable = false)
  })
  public LcmProductProductCondensedKey getCompositeKey();

  public void setCompositeKey(LcmProductProductCondensedKey compositeKey);

  /**
   * This is a read-only view of PRODUCT_NR, since insertable and updatable are false and only the
   * composite key writes the column. To point the link at another product, set a new composite
   * key.
   */
  @Column(name = "PRODUCT_NR", nullable = false, insertable = false, updatable = false)
  public LcmProductKey getProductKey();

  /**
   * This is the same read-only arrangement as the product key. The X1 index on this column covers
   * queries that start from the condensed product.
   */
  @Column(name = "PRODUCT_CONDENSED_NR", nullable = false, insertable = false, updatable = false)
  public LcmProductCondensedKey getProductCondensedKey();
}
