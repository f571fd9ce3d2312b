/*
 * Maps the BSI_X_EXT_INITIAL_PRODUCT table, a cross reference that pairs a condensed product
 * number with an initial product number, to an entity whose identity is a composite key holding
 * both numbers. The two parts are also exposed as properties, but their getters only read from the
 * composite key and their columns are marked non-insertable and non-updatable. Their private
 * setters do nothing, so the composite key is the only way to change either number.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.initialproductkey.ExtInitialProductKey;
import ch.local.crm.shared.product.LcmProductKey;
import ch.local.crm.shared.productcondensed.ExtProductCondensedKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

/**
 * Each key column has its own index, so lookups by either number alone can use an index. Rows are
 * stored with 2000 in the integer DTYPE column.
 */
@Table(name = "BSI_X_EXT_INITIAL_PRODUCT")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_EXT_INITIAL_PRODUCTX100", columnNames = {"PRODUCT_CONDENSED_NR"}), @DatabaseIndex(name = "BSI_X_EXT_INITIAL_PRODUCTX101", columnNames = {"INITIAL_PRODUCT_NR"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
/**
 * Cross reference between reduced product information and initial product information
 */
public class BsiXExtInitialProduct extends AbstractPersistenceEntityWithCompositeKey<ExtInitialProductKey> implements IBsiXExtInitialProduct {

  private static final long serialVersionUID = 1L;

  // Both NOT NULL columns form the id, so a row is unique per pair of condensed product and
  // initial product.
  @Override
  @Id
  @Columns(columns = {@Column(name = "PRODUCT_CONDENSED_NR", nullable = false), @Column(name = "INITIAL_PRODUCT_NR", nullable = false)})
  public ExtInitialProductKey getCompositeKey() {
    // The key is held by the base class under the property name "compositeKey", the same text as
    // BsiXExtInitialProduct_.compositeKey.
    return (ExtInitialProductKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ExtInitialProductKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "INITIAL_PRODUCT_NR", nullable = false, insertable = false, updatable = false)
  public LcmProductKey getInitialProductKey() {
    // Returns null instead of throwing when no composite key is set yet, for example on a freshly
    // constructed entity.
    return getCompositeKey() != null ? getCompositeKey().getInitialProductKey() : null;
  }

  // Any value passed in is dropped, so the getter keeps deriving the number from the composite
  // key.
  private void setInitialProductKey(LcmProductKey initialProductKey) {
  }

  @Override
  @Column(name = "PRODUCT_CONDENSED_NR", nullable = false, insertable = false, updatable = false)
  public ExtProductCondensedKey getProductCondensedKey() {
    return getCompositeKey() != null ? getCompositeKey().getProductCondensedKey() : null;
  }

  // Does nothing, like setInitialProductKey; the condensed product number changes only through
  // setCompositeKey.
  private void setProductCondensedKey(ExtProductCondensedKey productCondensedKey) {
  }
}
