/*
 * Maps a read-only entity onto the rows of BSI_X_CUSTOMER_ONL_CHURNING whose DTYPE is 2000. Its
 * identity is a composite key object, stored under the property "key", that spans
 * EXT_JOIN_TYPE_UID and JOIN_NR. getExtCustomerTypeId and getLegalEntityKey read the same two
 * columns by unpacking that key, and both return null while no key is set. Their private setters
 * do nothing, so these two values change only through setKey.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.legalentity.LcmCustomerOnlineChurningKey;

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

/**
 * Hibernate's Immutable marks the entity read-only, so changes made to loaded instances are not
 * written back.
 */
@Immutable
@Table(name = "BSI_X_CUSTOMER_ONL_CHURNING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity

public class BsiXCustomerOnlineChurning extends AbstractPersistenceEntityWithSingleKey<LcmCustomerOnlineChurningKey> implements IBsiXCustomerOnlineChurning {
  private static final long serialVersionUID = 1L;

  /**
   * Both key columns are declared neither insertable nor updatable, so this mapping never writes
   * them.
   */
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "EXT_JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false)
  })
  public LcmCustomerOnlineChurningKey getKey() {
    return (LcmCustomerOnlineChurningKey) getPropertyImpl("key");
  }

  public void setKey(LcmCustomerOnlineChurningKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "EXT_JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false)
  public Long getExtCustomerTypeId() {
    return getKey() != null ? getKey().getExtCustomerTypeId() : null;
  }

  /**
   * The empty body drops any value passed in, so getExtCustomerTypeId always answers from the key;
   * setLegalEntityKey below works the same way.
   */
  @SuppressWarnings("unused")
  private void setExtCustomerTypeId(Long extCustomerTypeId) {
  }

  @Override
  @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false)
  public ILegalEntityKey getLegalEntityKey() {
    return getKey() != null ? getKey().getLegalEntityKey() : null;
  }

  @SuppressWarnings("unused")
  private void setLegalEntityKey(ILegalEntityKey legalEntityKey) {
  }
}
