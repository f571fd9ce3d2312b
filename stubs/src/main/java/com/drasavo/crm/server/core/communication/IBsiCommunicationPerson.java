// Stand-in for the host platform's IBsiCommunicationPerson: the mapped properties of a person taking part in a communication.
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunicationPerson extends IPersistenceEntity<CommunicationPersonKey> {

  CommunicationPersonKey getCompositeKey();

  void setCompositeKey(CommunicationPersonKey compositeKey);

  CommunicationKey getCommunicationKey();

  PersonKey getPersonKey();

  Uid getRoleUid();
}
