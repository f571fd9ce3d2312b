// Stand-in for the host platform's IBsiUcReaction: the mapped properties of a reaction code of communications.
package com.drasavo.crm.server.core.communication;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcReaction extends IPersistenceEntity<Uid> {

  Uid getKey();

  void setKey(Uid key);

  Uid getGroupUid();

  void setGroupUid(Uid groupUid);

  AttributeMappingKey getAttributeMappingKey();

  void setAttributeMappingKey(AttributeMappingKey attributeMappingKey);
}
