/*
 * Maps one row of table INTF_CONFIG_MAPPING as a JPA entity whose identity is a composite key over
 * SS_ID, TYPE_UID and EXT_KEY. The three key parts are also mapped as read-only columns whose
 * getters pull each value out of the current composite key, so they change only through
 * setCompositeKey. JOIN_NR is the one freely writable column, exposed as a primitive long.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.interfaces.IntfConfigMappingKey;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

@Table(name = "INTF_CONFIG_MAPPING")
@Entity
public class BsiXIntfConfigMapping extends AbstractPersistenceEntityWithSingleKey<IntfConfigMappingKey> implements IBsiXIntfConfigMapping {
  private static final long serialVersionUID = 1L;

  public BsiXIntfConfigMapping() {
  }

  @Override
  @Id
  @org.hibernate.annotations.Columns(
      columns = {
          @Column(name = "SS_ID", nullable = false),
          @Column(name = "TYPE_UID", nullable = false),
          @Column(name = "EXT_KEY", nullable = false, length = 60)}
      )
  public IntfConfigMappingKey getCompositeKey() {
    return (IntfConfigMappingKey)getPropertyImpl("compositeKey");
  }

  public void setCompositeKey(IntfConfigMappingKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "EXT_KEY", nullable = false, length = 60, insertable = false, updatable = false)
  public String getExtKey() {
    // Returns null rather than throwing while no composite key is set, as on a freshly constructed
    // entity.
    return getCompositeKey() != null ? getCompositeKey().getExtKey() : null;
  }

  /**
   * Stores nothing: the value comes from the composite key, and the column is neither inserted nor
   * updated through this property.
   */
  private void setExtKey(String extKey) {
  }

  @Override
  @Column(name = "SS_ID", nullable = false, insertable = false, updatable = false)
  public Long getSsId() {
    return getCompositeKey() != null ? getCompositeKey().getSsId() : null;
  }

  private void setSsId(Long ssId) {
  }

  @Override
  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  public Long getTypeUid() {
    return getCompositeKey() != null ? getCompositeKey().getTypeUid() : null;
  }

  private void setTypeUid(Long typeUid) {
  }

  @Override
  @Column(name = "JOIN_NR", nullable = false)
  public long getMappingKey() {
    Long v = (Long) getPropertyImpl("mappingKey");
    // An unset mapping key reads as 0, because the getter returns a primitive long.
    return v != null ? v : 0;
  }

  @Override
  public void setMappingKey(long mappingKey) {
    setPropertyImpl("mappingKey", mappingKey);
  }

}
