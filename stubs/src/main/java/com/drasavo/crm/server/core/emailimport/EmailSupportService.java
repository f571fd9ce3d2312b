// Stand-in for the host platform's EmailSupportService: keeps one fetch adapter per active mail account (BsiEmailAccount) and stores the e-mails they fetch, each in a transaction of its own.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public abstract class EmailSupportService extends AbstractService implements IEmailSupportServerService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(EmailSupportService.class);

  private final Map<EmailAccountKey, CoreImapAdapter> m_adapters = new LinkedHashMap<EmailAccountKey, CoreImapAdapter>();

  /**
   * Creates the fetch adapter of one account from its settings.
   */
  protected abstract CoreImapAdapter initFetchadapter(EmailAccountKey emailAccountKey) throws ProcessingException;

  @Override
  public void initAllAdapters() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    List<EmailAccountKey> keys = binds.applyQueryParameters(JPA.createSQL92Query(EmailAccountKey.class,
        QL.select("key").from("BsiEmailAccount").where(QL.eq("active", binds.setBoolean(true))))).list();
    Map<EmailAccountKey, CoreImapAdapter> adapters = new LinkedHashMap<EmailAccountKey, CoreImapAdapter>();
    for (EmailAccountKey key : keys) {
      try {
        adapters.put(key, initFetchadapter(key));
      }
      catch (ProcessingException e) {
        LOG.error("Could not set up the fetch adapter of mail account " + key, e);
      }
    }
    synchronized (m_adapters) {
      for (CoreImapAdapter a : m_adapters.values()) {
        a.closeConnection();
      }
      m_adapters.clear();
      m_adapters.putAll(adapters);
    }
    LOG.info("Fetch adapters initialized for " + adapters.size() + " mail account(s)");
  }

  @Override
  public int fetchAllMessages(final IJobRunDesc jobRunDesc) throws ProcessingException {
    List<CoreImapAdapter> adapters;
    synchronized (m_adapters) {
      adapters = new ArrayList<CoreImapAdapter>(m_adapters.values());
    }
    int count = 0;
    for (CoreImapAdapter adapter : adapters) {
      Folder folder = null;
      try {
        folder = adapter.openDefaultFolder();
        for (Message m : folder.getMessages()) {
          if (storeInOwnTransaction(jobRunDesc, adapter, (MimeMessage) m)) {
            adapter.moveMessage(m, adapter.getFetchedFolderName());
            count++;
          }
          else {
            adapter.moveMessage(m, adapter.getCrashedFolderName());
          }
        }
      }
      catch (ProcessingException | MessagingException e) {
        SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Fetching from " + adapter.getUsername() + "@" + adapter.getHost() + " failed", e);
      }
      finally {
        adapter.closeFolder(folder);
        adapter.closeConnection();
      }
    }
    return count;
  }

  private boolean storeInOwnTransaction(final IJobRunDesc jobRunDesc, final CoreImapAdapter adapter, MimeMessage m) throws ProcessingException {
    final EmailMessage message = new EmailMessage(m);
    IStatus status = ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Store e-mail", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        readAndStoreIncomingMessage(jobRunDesc, message, adapter.getUsername() + "@" + adapter.getHost(), adapter.getPartitionUid(), true);
        return Status.OK_STATUS;
      }
    }).runNow(null);
    if (status != null && status.getSeverity() == IStatus.ERROR) {
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Could not store e-mail", status.getException());
      return false;
    }
    return true;
  }
}
