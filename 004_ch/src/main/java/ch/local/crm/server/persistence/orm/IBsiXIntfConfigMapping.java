/*
 * Maps rows of table INTF_CONFIG_MAPPING to a persistence entity identified by a composite key
 * over SS_ID, TYPE_UID and EXT_KEY, with JOIN_NR as its value column. The three single-column
 * getters read the same columns as the key but are neither insertable nor updatable, so they only
 * expose the key parts. Any write to them goes through the composite key, and setMappingKey is the
 * only setter declared.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.interfaces.IntfConfigMappingKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;

/**
 * DB Mapping for entity IBsiXIntfConfigMapping<br>
 *
 */
@Table(name = "INTF_CONFIG_MAPPING")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiXIntfConfigMapping
    extends IPersistenceEntity<IntfConfigMappingKey> {
  @Id
  @Columns(columns = {
      @Column(name = "SS_ID", nullable = false),
      @Column(name = "TYPE_UID", nullable = false),
      @Column(name = "EXT_KEY", length = 60, nullable = false) })
  IntfConfigMappingKey getCompositeKey();

  @Column(name = "SS_ID", nullable = false, insertable = false, updatable = false)
  Long getSsId();

  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  Long getTypeUid();

  @Column(name = "EXT_KEY", length = 60, nullable = false, insertable = false, updatable = false)
  String getExtKey();

  /**
   * JOIN_NR maps to a primitive long, so a null in that column cannot be held by the getter.
   */
  @Column(name = "JOIN_NR", nullable = false)
  long getMappingKey();

  void setMappingKey(long mappingKey);
}
