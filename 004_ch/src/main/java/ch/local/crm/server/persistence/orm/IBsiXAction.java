/*
 * Adds columns to the IBsiAction mapping for rows whose discriminator is 2000: three required
 * flags, a required parent action key and a required action-type code. @MetaEntity builds on
 * IBsiAction with CoreBinds, and this interface declares no table or key of its own.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.marketing.action.IBsiAction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Type;

@DiscriminatorValue("2000")
@MetaEntity(superClass = IBsiAction.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXAction extends IBsiAction {

  /**
   * Each flag is stored in a NOT NULL numeric column of precision 1 and scale 0.
   */
  @Column(name = "X_HIGH_PRIORITY", nullable = false, precision = 1, scale = 0)
  boolean isHighPriority();

  void setHighPriority(boolean highPriority);

  @Column(name = "X_MULTI_ADDRESS_ALLOW", nullable = false, precision = 1, scale = 0)
  boolean isMultiAddressAllow();

  void setMultiAddressAllow(boolean multiAddressAllow);

  @Column(name = "X_IS_HIDE_REACTIONS", nullable = false, precision = 1, scale = 0)
  boolean isHideReactions();

  void setHideReactions(boolean hideReactions);

  /**
   * The parent action key is NOT NULL, so every action row of this subtype must name a parent.
   */
  @Column(name = "X_PARENT_ACTION_NR", nullable = false)
  ActionKey getParentActionKey();

  void setParentActionKey(ActionKey parentActionKey);

  @Type(type = "Uid_144753")
  @Column(name = "X_ACTION_TYPE_UID", nullable = false)
  Uid getActionTypeUid();

  void setActionTypeUid(Uid actionTypeUid);
}
