// Stand-in for the host platform's ICaseBaseService: server-side operations on cases.
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ICaseBaseService extends IServerService {

  /**
   * Tells the case's responsible about the case without a message to the current user.
   */
  void notifyCaseSilent(CaseKey caseKey) throws ProcessingException;

  /**
   * The e-mail account mails of the case are sent from.
   */
  EmailAccountKey getEmailAccountForCase(CaseKey caseKey) throws ProcessingException;
}
