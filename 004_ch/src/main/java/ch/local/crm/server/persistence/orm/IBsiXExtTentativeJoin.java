/*
 * Maps a tentative join row whose only content is its identity, a key built from JOIN_TYPE_UID and
 * JOIN_NR. Rows share the table through single-table inheritance, with the integer DTYPE column
 * holding 2000 for this type.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.ILcmExtTentativeJoinKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Tentative join entity, keyed by join type and join number.
 */
@Table(name = "BSI_X_EXT_TENTATIVE_JOIN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class)
public interface IBsiXExtTentativeJoin extends IPersistenceEntity<ILcmExtTentativeJoinKey> {

  /**
   * One key object spans two columns through the DynamicDomainRootKey type, with JOIN_TYPE_UID
   * going to typeId and JOIN_NR to key0. No generator is declared, so setKey must be called before
   * the entity is persisted.
   */
  @Id
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtTentativeJoinKey getKey();

  public void setKey(ILcmExtTentativeJoinKey key);


}
