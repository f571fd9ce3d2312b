/*
 * Extends the action-reaction mapping for discriminator 2000 with a required mandatory flag and a
 * finder that looks up one reaction by action and reaction attribute.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.marketing.action.IBsiActionReaction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;

@DiscriminatorValue("2000")
@MetaFinders({
  // With uniqueResult set, each pair of action key and reaction attribute code is expected to
  // match at most one row.
  @MetaFinder(name = "findUnique", propertyNames = {"actionKey", "reactionAttributeUid"}, uniqueResult = true)
})
@MetaEntity(superClass = IBsiActionReaction.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXActionReaction extends IBsiActionReaction{

  @Column(name = "X_IS_MANDATORY", nullable = false, precision = 1, scale = 0)
  boolean isMandatory();

  void setMandatory(boolean mandatory);
}
