/*
 * Extends the reaction entity IBsiUcReaction with one required flag in X_IS_MANDATORY and marks
 * its rows with discriminator value 2000.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.communication.IBsiUcReaction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = IBsiUcReaction.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXUcReaction extends IBsiUcReaction {
  /**
   * One-digit numeric column that cannot be null, so the getter returns a primitive boolean.
   */
  @Column(name = "X_IS_MANDATORY", nullable = false, precision = 1, scale = 0)
  boolean isMandatory();

  void setMandatory(boolean mandatory);
}
