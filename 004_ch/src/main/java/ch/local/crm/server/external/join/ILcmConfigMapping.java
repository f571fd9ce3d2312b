/*
 * Describes the JPA mapping contract for rows of the INTF_CONFIG_MAPPING table, where each row
 * maps a source system, a type and an external key to a join number. The three key columns are
 * mapped twice: once as the composite id and again as read-only properties. @MetaEntity names the
 * superclass, JPA wrapper and binds class that go with the entity.
 */
package ch.local.crm.server.external.join;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.LcmConfigMappingKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "INTF_CONFIG_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface ILcmConfigMapping extends IPersistenceEntity<LcmConfigMappingKey> {

  /**
   * The composite id spans SS_ID, TYPE_UID and EXT_KEY, so two rows may share any two of these but
   * not all three.
   */
  @Id
  @Columns(columns = {@Column(name = "SS_ID", nullable = false),
      @Column(name = "TYPE_UID", nullable = false), @Column(name = "EXT_KEY", nullable = false)})
  public LcmConfigMappingKey getCompositeKey();

  public void setCompositeKey(LcmConfigMappingKey key);

  /**
   * This and the next two getters expose the key columns individually; insertable and updatable
   * are false, so these columns are written only through the composite key.
   */
  @Type(type = "Uid_108408")
  @Column(name = "SS_ID", nullable = false, insertable = false, updatable = false)
  public Uid getSsId();

  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  public long getTypeUid();

  @Column(name = "EXT_KEY", nullable = false, insertable = false, updatable = false)
  public String getExtKey();

  /**
   * JOIN_NR is the only non-key column and the only one with a setter in this contract.
   */
  @Column(name = "JOIN_NR", nullable = false)
  public long getJoinNr();

  public void setJoinNr(long joinNr);
}
