/*
 * Maps the customer quadrant entity onto the rows of BSI_X_CUSTOMER_QUADRANT whose DTYPE is 2000,
 * and declares an index on CUSTOMER_QUADRANT_UID. Its identity is a composite key, stored under
 * "key", over CUSTOMER_KEY0_NR and CUSTOMER_TYPE_ID. getCustomerTypeId and getLegalEntityKey
 * unpack that key and return null when none is set. Their setters are empty, so only setKey
 * changes them. The quadrant Uid is the one value kept apart from the key, and it is stored
 * through a custom Hibernate type.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.legalentity.LcmCustomerQuadrantKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_CUSTOMER_QUADRANT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_CUSTOMER_QUADRANT_IDX1", columnNames = {"CUSTOMER_QUADRANT_UID"})
}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXCustomerQuadrant extends AbstractPersistenceEntityWithCompositeKey<LcmCustomerQuadrantKey> implements IBsiXCustomerQuadrant {
  private static final long serialVersionUID = 1L;

  public BsiXCustomerQuadrant() {
  }

  // Here the key columns are writable, so the key passed to setKey decides the row's identity on
  // insert. The derived getters map the same two columns with insertable and updatable false,
  // because Hibernate allows only one writable mapping per column.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "CUSTOMER_KEY0_NR", nullable = false),
      @Column(name = "CUSTOMER_TYPE_ID", nullable = false)
  })
  public LcmCustomerQuadrantKey getKey() {
    return (LcmCustomerQuadrantKey) getPropertyImpl("key");
  }

  public void setKey(LcmCustomerQuadrantKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CUSTOMER_TYPE_ID", nullable = false, insertable = false, updatable = false)
  public Long getCustomerTypeId() {
    return getKey() != null ? getKey().getCustomerTypeId() : null;
  }

  // The empty body ignores the value, so getCustomerTypeId always comes from the key;
  // setLegalEntityKey behaves alike.
  @SuppressWarnings("unused")
  private void setCustomerTypeId(Long customerTypeId) {
  }

  @Override
  @Column(name = "CUSTOMER_KEY0_NR", nullable = false, insertable = false, updatable = false)
  public ILegalEntityKey getLegalEntityKey() {
    return getKey() != null ? getKey().getLegalEntityKey() : null;
  }

  @SuppressWarnings("unused")
  private void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
  }

  // Stored through the custom Hibernate type Uid_130979 instead of a default mapping; the column
  // may not be null.
  @Override
  @Type(type = "Uid_130979")
  @Column(name = "CUSTOMER_QUADRANT_UID", nullable = false)
  public Uid getCustomerQuadrantUid() {
    return (Uid) getPropertyImpl("customerQuadrantUid");
  }

  public void setCustomerQuadrantUid(Uid customerQuadrantUid) {
    setPropertyImpl("customerQuadrantUid", customerQuadrantUid);
  }
}
