// Stand-in for the host platform's IBsiCase: the mapped properties of a case (a running process for a customer).
package com.drasavo.crm.server.core.process.pcase;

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
}
