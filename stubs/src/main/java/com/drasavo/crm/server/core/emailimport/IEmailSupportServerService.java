// Stand-in for the host platform's IEmailSupportServerService: fetches e-mails from the configured mail accounts and stores them for processing.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessage;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IEmailSupportServerService extends IService {

  /**
   * Sets up one fetch adapter per active mail account (none if no account is configured).
   */
  void initAllAdapters() throws ProcessingException;

  /**
   * Fetches the new e-mails of all accounts and stores them; returns how many were stored.
   */
  int fetchAllMessages(IJobRunDesc jobRunDesc) throws ProcessingException;

  /**
   * Stores one fetched e-mail (with its attachments) as a new message to process.
   */
  EmailMessageKey readAndStoreIncomingMessage(IJobRunDesc jobRunDesc, EmailMessage message, String imapAccount, Uid partitionUid, boolean automated) throws ProcessingException;
}
