/*
 * Declares the mapping of the edit-complaint-step entity as an interface. It carries the same
 * table, discriminator and column annotations that BsiXEditComplaintStep repeats on its class and
 * getters. @MetaEntity names AbstractPersistenceEntityWithSingleKey as superclass, together with
 * JPA and CoreBinds as companion classes. The concrete entity does extend that same superclass.
 */
package ch.local.crm.server.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_EDIT_COMPLAINT_STEP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiXEditComplaintStep extends IPersistenceEntity<Uid> {
  /**
   * Mirrors BsiXEditComplaintStep.getKey, so a change to the STEP_UID column or its type must be
   * made in both places to keep the two mappings alike.
   */
  @Id
  @Type(type = "Uid_45831")
  @Column(name = "STEP_UID", nullable = false)
  Uid getKey();

  /**
   * Mirrors the concrete getter; the column is nullable, so callers must allow a null status.
   */
  @Type(type = "Uid_108736")
  @Column(name = "X_NEW_COMPLAINT_STATUS_UID")
  Uid getNewLcmComplaintStatusUid();
}
