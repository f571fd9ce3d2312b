/*
 * Reads rows of BSI_X_CUSTOMER_CHURNING as a read-only entity keyed by a composite
 * LcmCustomerChurningKey over EXT_JOIN_TYPE_UID and JOIN_NR. The class is @Immutable and every
 * column is mapped with insertable and updatable false. The external customer type id and the
 * legal entity key are read from the key, never stored separately, and both are null while no key
 * is set.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.legalentity.LcmCustomerChurningKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Immutable;

@javax.persistence.Table(name = "BSI_X_CUSTOMER_CHURNING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@javax.persistence.Entity
@Immutable
public class BsiXCustomerChurning extends AbstractPersistenceEntityWithSingleKey<LcmCustomerChurningKey> implements IBsiXCustomerChurning {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "EXT_JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false)})
  public LcmCustomerChurningKey getKey() {
    return (LcmCustomerChurningKey) getPropertyImpl("key");
  }

  /**
   * This is the only writer of the key, and the two derived getters read their values from it.
   */
  public void setKey(LcmCustomerChurningKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "EXT_JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false)
  public Long getExtCustomerTypeId() {
    // With no key, this returns null instead of throwing.
    return getKey() != null ? getKey().getExtCustomerTypeId() : null;
  }

  @SuppressWarnings("unused")
  private void setExtCustomerTypeId(Long extCustomerTypeId) {
    //immutable
  }

  @Override
  @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false)
  public ILegalEntityKey getLegalEntityKey() {
    return getKey() != null ? getKey().getLegalEntityKey() : null;
  }

  @SuppressWarnings("unused")
  private void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
    //immutable
  }
}
