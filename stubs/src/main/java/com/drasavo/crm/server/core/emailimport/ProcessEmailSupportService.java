// Stand-in for the host platform's ProcessEmailSupportService: keeps the processing log of stored e-mails (BsiEmailMessageLog).
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;

public class ProcessEmailSupportService extends AbstractService implements IProcessEmailSupportService {

  @Override
  public void logEmailMessage(EmailMessageKey emailMessageKey, String text, boolean automated) throws ProcessingException {
    if (emailMessageKey == null) {
      throw new ProcessingException("No e-mail to log for");
    }
    BsiEmailMessageLog log = ServerDomainRegistry.newJPAEntity(BsiEmailMessageLog.class);
    log.setEmailMessageKey(emailMessageKey);
    log.setEvtLog(new Date());
    AbstractCoreServerSession session = AbstractCoreServerSession.get();
    log.setUserKey(session != null ? session.getUserKey() : null);
    log.setAutomated(automated);
    log.setText(text != null && text.length() > 4000 ? text.substring(0, 4000) : text);
    JPA.persist(log);
  }
}
