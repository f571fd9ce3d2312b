// Stand-in for the host platform's IBsiEmailMessage: the mapped properties of an e-mail fetched from a mail account, staged for processing.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmailMessage extends IPersistenceEntity<EmailMessageKey> {

  EmailMessageKey getKey();

  void setKey(EmailMessageKey key);

  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  String getHeaderFrom();

  void setHeaderFrom(String headerFrom);

  String getHeaderTo();

  void setHeaderTo(String headerTo);

  String getHeaderCc();

  void setHeaderCc(String headerCc);

  String getHeaderSubject();

  void setHeaderSubject(String headerSubject);

  String getBodyPlain();

  void setBodyPlain(String bodyPlain);

  String getBodyHtml();

  void setBodyHtml(String bodyHtml);

  byte[] getEmail();

  void setEmail(byte[] email);

  Long getMsgSize();

  void setMsgSize(Long msgSize);

  String getImapAccount();

  void setImapAccount(String imapAccount);

  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  CaseKey getCaseKey();

  void setCaseKey(CaseKey caseKey);

  CaseFrameKey getCaseFrameKey();

  void setCaseFrameKey(CaseFrameKey caseFrameKey);

  Uid getTypeUid();

  void setTypeUid(Uid typeUid);
}
