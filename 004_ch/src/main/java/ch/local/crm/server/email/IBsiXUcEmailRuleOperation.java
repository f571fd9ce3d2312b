/*
 * Declares the entity metadata for the rule-operation subtype: base interface, JPA wrapper and
 * binds class, with the same discriminator and X_USER_NR column as the entity class.
 */
package ch.local.crm.server.email;

import com.drasavo.crm.server.core.emailimport.IBsiUcEmailRuleOperation;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = IBsiUcEmailRuleOperation.class,
jpaWrapperClass = JPA.class,
bindsClass = CoreBinds.class
)
@DiscriminatorValue("2000")
public interface IBsiXUcEmailRuleOperation extends IBsiUcEmailRuleOperation {

  @Column(name = "X_USER_NR", nullable = true)
  UserKey getUserKey();
}
