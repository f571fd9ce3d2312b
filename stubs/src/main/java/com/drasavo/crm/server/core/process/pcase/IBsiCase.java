// Stand-in for the host platform's IBsiCase: the mapped properties of a case (a running process for a customer).
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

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
}
