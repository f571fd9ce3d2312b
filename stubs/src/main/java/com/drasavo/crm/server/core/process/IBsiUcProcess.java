// Stand-in for the host platform's IBsiUcProcess: the mapped properties of a process definition code.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcProcess extends IPersistenceEntity<Uid> {

  Uid getKey();

  void setKey(Uid key);

  String getPrimaryProcessId();

  void setPrimaryProcessId(String primaryProcessId);

  Boolean getActive();

  void setActive(Boolean active);

  boolean isPersonRequired();

  void setPersonRequired(boolean personRequired);

  Uid getEscalationResponsibleUid();

  void setEscalationResponsibleUid(Uid escalationResponsibleUid);

  Uid getEscalationTeamUid();

  void setEscalationTeamUid(Uid escalationTeamUid);

  Uid getEscalationTeamRoleUid();

  void setEscalationTeamRoleUid(Uid escalationTeamRoleUid);

  Uid getEscalationUnitUid();

  void setEscalationUnitUid(Uid escalationUnitUid);

  Long getEscalationSec();

  void setEscalationSec(Long escalationSec);

  Uid getOverdueResponsibleUid();

  void setOverdueResponsibleUid(Uid overdueResponsibleUid);

  Uid getOverdueTeamUid();

  void setOverdueTeamUid(Uid overdueTeamUid);

  Uid getOverdueTeamRoleUid();

  void setOverdueTeamRoleUid(Uid overdueTeamRoleUid);

  Uid getOverdueUnitUid();

  void setOverdueUnitUid(Uid overdueUnitUid);

  Long getOverdueSec();

  void setOverdueSec(Long overdueSec);

  Uid getAnonymousUnitUid();

  void setAnonymousUnitUid(Uid anonymousUnitUid);

  Long getAnonymousSec();

  void setAnonymousSec(Long anonymousSec);
}
