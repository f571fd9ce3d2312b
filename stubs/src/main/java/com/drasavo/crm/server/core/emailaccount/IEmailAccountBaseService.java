// Stand-in for the host platform's IEmailAccountBaseService: the mail accounts of the server.
package com.drasavo.crm.server.core.emailaccount;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.server.core.emailimport.BsiEmailAccount;

public interface IEmailAccountBaseService extends IService {

  /**
   * The account mails go out from when nothing names one: the active account with the lowest number; null if none.
   */
  BsiEmailAccount getDefaultAccount() throws ProcessingException;
}
