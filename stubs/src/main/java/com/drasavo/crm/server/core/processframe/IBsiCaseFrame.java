// Stand-in for the host platform's IBsiCaseFrame: the mapped properties of a case frame (the frame of the cases of one customer contact).
package com.drasavo.crm.server.core.processframe;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.user.UserKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseFrame extends IPersistenceEntity<CaseFrameKey> {

  CaseFrameKey getKey();

  void setKey(CaseFrameKey key);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  Boolean getIdentified();

  void setIdentified(Boolean identified);

  PersonKey getIdentifiedPersonKey();

  void setIdentifiedPersonKey(PersonKey identifiedPersonKey);

  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  UserKey getEndUserKey();

  void setEndUserKey(UserKey endUserKey);

  Uid getInputChannelUid();

  void setInputChannelUid(Uid inputChannelUid);

  Uid getResponsibleUid();

  void setResponsibleUid(Uid responsibleUid);

  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey responsibleUserKey);

  Uid getResponsibleTeamUid();

  void setResponsibleTeamUid(Uid responsibleTeamUid);

  Uid getResponsibleTeamRoleUid();

  void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid);

  CommunicationKey getCommunicationKey();

  void setCommunicationKey(CommunicationKey communicationKey);
}
