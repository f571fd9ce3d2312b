// Stand-in for the host platform's IBsiCase: the mapped properties of a case (a running process for a customer).
package com.drasavo.crm.server.core.process.pcase;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCase extends IPersistenceEntity<CaseKey> {

  CaseKey getKey();

  void setKey(CaseKey key);

  String getCaseNo();

  void setCaseNo(String caseNo);

  Uid getProcessUid();

  void setProcessUid(Uid processUid);

  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  Date getEvtStart();

  void setEvtStart(Date evtStart);

  CaseStepKey getCurrentCaseStepKey();

  void setCurrentCaseStepKey(CaseStepKey currentCaseStepKey);

  UserKey getCreateUserKey();

  void setCreateUserKey(UserKey createUserKey);

  Uid getChannelUid();

  void setChannelUid(Uid channelUid);

  ActionKey getActionKey();

  void setActionKey(ActionKey actionKey);

  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  CaseFrameKey getCaseFrameKey();

  void setCaseFrameKey(CaseFrameKey caseFrameKey);

  ServiceLineKey getServiceLineKey();

  void setServiceLineKey(ServiceLineKey serviceLineKey);

  Uid getInputChannelUid();

  void setInputChannelUid(Uid inputChannelUid);

  String getEmailAddress();

  void setEmailAddress(String emailAddress);

  Date getEvtRemind();

  void setEvtRemind(Date evtRemind);

  Date getEvtEscalation();

  void setEvtEscalation(Date evtEscalation);

  Date getEvtOverdue();

  void setEvtOverdue(Date evtOverdue);

  Uid getEscalationResponsibleUid();

  void setEscalationResponsibleUid(Uid escalationResponsibleUid);

  Uid getEscalationTeamUid();

  void setEscalationTeamUid(Uid escalationTeamUid);

  Uid getEscalationTeamRoleUid();

  void setEscalationTeamRoleUid(Uid escalationTeamRoleUid);

  Uid getOverdueResponsibleUid();

  void setOverdueResponsibleUid(Uid overdueResponsibleUid);

  Uid getOverdueTeamUid();

  void setOverdueTeamUid(Uid overdueTeamUid);

  Uid getOverdueTeamRoleUid();

  void setOverdueTeamRoleUid(Uid overdueTeamRoleUid);

  Uid getFinishReasonUid();

  void setFinishReasonUid(Uid finishReasonUid);

  Uid getEmotionUid();

  void setEmotionUid(Uid emotionUid);

  Uid getSalutationUid();

  void setSalutationUid(Uid salutationUid);

  String getDisplayName();

  void setDisplayName(String displayName);

  String getLastName();

  void setLastName(String lastName);

  String getFirstName();

  void setFirstName(String firstName);

  String getStreet();

  void setStreet(String street);

  String getZipCode();

  void setZipCode(String zipCode);

  String getCity();

  void setCity(String city);

  Uid getCountryUid();

  void setCountryUid(Uid countryUid);

  String getPhoneNo();

  void setPhoneNo(String phoneNo);

  String getFaxNo();

  void setFaxNo(String faxNo);

  Uid getAnonymousUnitUid();

  void setAnonymousUnitUid(Uid anonymousUnitUid);

  Long getAnonymousSec();

  void setAnonymousSec(Long anonymousSec);
}
