// Stand-in for the host platform's IBsiEmailMessageLog: the mapped properties of one entry of the processing log of a stored e-mail.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageLogKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiEmailMessageLog extends IPersistenceEntity<EmailMessageLogKey> {

  EmailMessageLogKey getKey();

  void setKey(EmailMessageLogKey key);

  EmailMessageKey getEmailMessageKey();

  void setEmailMessageKey(EmailMessageKey emailMessageKey);

  Date getEvtLog();

  void setEvtLog(Date evtLog);

  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  boolean isAutomated();

  void setAutomated(boolean automated);

  String getText();

  void setText(String text);
}
