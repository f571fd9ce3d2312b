// Stand-in for the host platform's IBsiActionReaction: the mapped properties of a reaction attribute asked for in a marketing action.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionReactionKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiActionReaction extends IPersistenceEntity<ActionReactionKey> {

  ActionReactionKey getKey();

  void setKey(ActionReactionKey key);

  ActionKey getActionKey();

  void setActionKey(ActionKey actionKey);

  Uid getReactionAttributeUid();

  void setReactionAttributeUid(Uid reactionAttributeUid);
}
