// Stand-in for the host platform's IBsiCommunication: the mapped properties of a communication (call, letter, e-mail, visit) with a company or person.
package com.drasavo.crm.server.core.communication;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

import javax.persistence.Lob;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import java.util.Date;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunication extends IPersistenceEntity<CommunicationKey> {

  CommunicationKey getKey();

  void setKey(CommunicationKey key);

  Uid getChannelUid();

  void setChannelUid(Uid channelUid);

  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  ActionKey getActionKey();

  void setActionKey(ActionKey actionKey);

  CaseStepKey getCaseStepKey();

  void setCaseStepKey(CaseStepKey caseStepKey);

  UserKey getResponsibleUserKey();

  void setResponsibleUserKey(UserKey responsibleUserKey);

  String getTextLob();

  void setTextLob(String textLob);

  String getDisplayName();

  void setDisplayName(String displayName);

  Date getEvtStart();

  void setEvtStart(Date evtStart);

  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  CaseFrameKey getCaseFrameKey();

  void setCaseFrameKey(CaseFrameKey caseFrameKey);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  Uid getOriginUid();

  void setOriginUid(Uid originUid);

  Uid getEmotionUid();

  void setEmotionUid(Uid emotionUid);

  String getLocation();

  void setLocation(String location);

  Boolean getIncoming();

  void setIncoming(Boolean incoming);

  String getSubject();

  void setSubject(String subject);

  EmailMessageKey getEmailMessageKey();

  void setEmailMessageKey(EmailMessageKey emailMessageKey);
}
