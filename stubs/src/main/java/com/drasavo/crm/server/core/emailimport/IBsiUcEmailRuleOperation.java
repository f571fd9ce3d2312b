// Stand-in for the host platform's IBsiUcEmailRuleOperation: the mapped properties of an operation of an e-mail rule.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.UcEmailRuleOperationKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcEmailRuleOperation extends IPersistenceEntity<UcEmailRuleOperationKey> {

  UcEmailRuleOperationKey getCompositeKey();

  void setCompositeKey(UcEmailRuleOperationKey compositeKey);

  Uid getEmailOperationUid();

  Uid getEmailRuleUid();

  Uid getTeamUid();

  void setTeamUid(Uid teamUid);

  Uid getTeamRoleUid();

  void setTeamRoleUid(Uid teamRoleUid);

  String getPrimaryProcessId();

  void setPrimaryProcessId(String primaryProcessId);

  Uid getEmailTemplateUid();

  void setEmailTemplateUid(Uid emailTemplateUid);

  Uid getEmailTypeUid();

  void setEmailTypeUid(Uid emailTypeUid);

  String getForwardEmailAddress();

  void setForwardEmailAddress(String forwardEmailAddress);

  String getForwardEmailSubject();

  void setForwardEmailSubject(String forwardEmailSubject);

  ServiceLineKey getServiceLineKey();

  void setServiceLineKey(ServiceLineKey serviceLineKey);

  Uid getChoosePersonUid();

  void setChoosePersonUid(Uid choosePersonUid);

  Long getSortcode();

  void setSortcode(Long sortcode);
}
