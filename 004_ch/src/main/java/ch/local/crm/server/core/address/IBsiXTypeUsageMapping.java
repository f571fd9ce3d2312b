/*
 * Meta-entity description of BSI_X_TYPE_USAGE_MAPPING, implemented by the BsiXTypeUsageMapping
 * entity, whose annotations repeat those declared here. @MetaEntity names the entity superclass,
 * the JPA wrapper class and the LcmBinds bind class.
 */
package ch.local.crm.server.core.address;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.address.LcmTypeUsageMappingKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_TYPE_USAGE_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXTypeUsageMapping {
  /**
   * Composite key over TYPE_UID and USAGE_UID, both non-null with precision 15.
   */
  @Id
  @Columns(
  columns = {
      @Column(name = "TYPE_UID", nullable = false, precision = 15), @Column(name = "USAGE_UID", nullable = false, precision = 15)
  }
  )
  LcmTypeUsageMappingKey getKey();

  @Type(type = "Uid_71068")
  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  Uid getTypeUid();

  @Type(type = "Uid_113497")
  @Column(name = "USAGE_UID", nullable = false, insertable = false, updatable = false)
  Uid getUsageUid();
}
