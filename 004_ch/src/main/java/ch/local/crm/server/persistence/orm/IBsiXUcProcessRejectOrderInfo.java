/*
 * Maps BSI_X_UC_PROCESS_REJECT_O_INFO, which holds one row per process and attribute pair with a
 * flag saying whether that attribute is mandatory. The key is composite over PROCESS_UID and
 * ATTRIBUTE_UID. Those columns are exposed again as read-only getters without setters, so they
 * change only through setCompositeKey. The finder find takes both parts of the key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.process.LcmUcProcessRejectOrderInforKey;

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
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_PROCESS_REJECT_O_INFO")
@MetaFinders(value = {@MetaFinder(name = "find", propertyNames = {"processUid", "attributeUid"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXUcProcessRejectOrderInfo extends IPersistenceEntity<LcmUcProcessRejectOrderInforKey> {
  // Both key columns are non-null, and since together they form the primary key, a process and
  // attribute pair can occur only once.
  @Id
  @Columns(columns = {@Column(name = "PROCESS_UID", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false)})
  LcmUcProcessRejectOrderInforKey getCompositeKey();

  void setCompositeKey(LcmUcProcessRejectOrderInforKey compositeKey);

  // Mirrors the first key column; insertable and updatable are false so that writes go only
  // through the composite key and are not duplicated.
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false, insertable = false, updatable = false)
  Uid getProcessUid();

  @Type(type = "Uid_108196")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  Uid getAttributeUid();

  // Non-null flag stored as a single digit, hence the primitive boolean.
  @Column(name = "IS_MANDATORY", nullable = false, precision = 1, scale = 0)
  boolean isMandatory();

  void setMandatory(boolean mandatory);
}
