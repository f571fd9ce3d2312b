/*
 * JPA entity for rows of BSI_X_TYPE_USAGE_MAPPING, one row per type and usage pair, stored in a
 * single-table hierarchy under the integer discriminator DTYPE with value 2000. The composite
 * LcmTypeUsageMappingKey spans TYPE_UID and USAGE_UID and is the only writable mapping. getTypeUid
 * and getUsageUid map the same columns read-only and take their values from the key.
 */
package ch.local.crm.server.core.address;

import ch.local.crm.shared.address.LcmTypeUsageMappingKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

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

@Table(name = "BSI_X_TYPE_USAGE_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXTypeUsageMapping extends AbstractPersistenceEntityWithCompositeKey<LcmTypeUsageMappingKey> implements IBsiXTypeUsageMapping {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(
  columns = {
      @Column(name = "TYPE_UID", nullable = false, precision = 15), @Column(name = "USAGE_UID", nullable = false, precision = 15)
  }
  )
  public LcmTypeUsageMappingKey getKey() {
    // The key is held in the property store under the name taken from BsiXTypeUsageMapping_.
    return (LcmTypeUsageMappingKey) getPropertyImpl(BsiXTypeUsageMapping_.key);
  }

  public void setKey(LcmTypeUsageMappingKey key) {
    setPropertyImpl(BsiXTypeUsageMapping_.key, key);
  }

  @Override
  @Type(type = "Uid_71068")
  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTypeUid() {
    // Returns null while no key is set.
    return (getKey() != null ? getKey().getTypeUid() : null);
  }

  /**
   * Ignores its argument, so the type changes only when a new key is set.
   */
  private void setTypeUid(Uid typeUid) {
  }

                @Override
                @Type(type = "Uid_113497")
                @Column(name = "USAGE_UID", nullable = false, insertable = false, updatable = false)
                public Uid getUsageUid() {
                  return (getKey() != null ? getKey().getUsageUid() : null);
                }

                /**
                 * Ignores its argument, so the usage changes only when a new key is set.
                 */
                private void setUsageUid(Uid usageUid) {
                }

}
