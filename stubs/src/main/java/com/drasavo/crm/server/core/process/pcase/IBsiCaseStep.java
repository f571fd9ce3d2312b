// Stand-in for the host platform's IBsiCaseStep: the mapped properties of a step of a case.
package com.drasavo.crm.server.core.process.pcase;
import com.drasavo.crm.shared.core.process.ProcessStepDefinitionKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCaseStep extends IPersistenceEntity<CaseStepKey> {

  CaseStepKey getKey();

  void setKey(CaseStepKey key);

  CaseKey getCaseKey();

  void setCaseKey(CaseKey caseKey);

  Uid getResponsibleAdvisorUid();

  void setResponsibleAdvisorUid(Uid responsibleAdvisorUid);

  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey responsibleUserKey);

  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  UserKey getEndUserKey();

  void setEndUserKey(UserKey endUserKey);

  CaseStepKey getAncestorCaseStepKey();

  void setAncestorCaseStepKey(CaseStepKey ancestorCaseStepKey);

  Uid getResponsibleTeamUid();

  void setResponsibleTeamUid(Uid responsibleTeamUid);

  Uid getResponsibleTeamRoleUid();

  void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid);

  Uid getResponsibleUid();

  void setResponsibleUid(Uid responsibleUid);

  Uid getStepUid();

  void setStepUid(Uid stepUid);

  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  Date getEvtStart();

  void setEvtStart(Date evtStart);

  Date getEvtPlannedStart();

  void setEvtPlannedStart(Date evtPlannedStart);

  Date getEvtPlanned();

  void setEvtPlanned(Date evtPlanned);

  ProcessStepDefinitionKey getStepDefinitionKey();

  void setStepDefinitionKey(ProcessStepDefinitionKey stepDefinitionKey);

  byte[] getFormStateXml();

  void setFormStateXml(byte[] formStateXml);
}
