// Stand-in for the host platform's IProcessEmailSupportService: work on stored e-mails (their processing log).
package com.drasavo.crm.shared.core.emailimport;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IProcessEmailSupportService extends IService {

  /**
   * Adds an entry to the processing log of the e-mail.
   *
   * @param automated
   *          whether the entry is written by the server by itself rather than for a user
   */
  void logEmailMessage(EmailMessageKey emailMessageKey, String text, boolean automated) throws ProcessingException;
}
