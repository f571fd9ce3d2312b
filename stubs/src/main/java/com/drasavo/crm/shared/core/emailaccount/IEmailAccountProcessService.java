// Stand-in for the host platform's IEmailAccountProcessService: the mail accounts the server fetches e-mails from.
package com.drasavo.crm.shared.core.emailaccount;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface IEmailAccountProcessService extends IService {

  /**
   * The settings of the account; fails if there is no such account.
   */
  EmailAccountFormData load(EmailAccountFormParam param) throws ProcessingException;

  /**
   * Connects to the account's mail server with the settings of the form; fails if that does not
   * work.
   */
  boolean testEmailAccount(AbstractFormData formData) throws ProcessingException;
}
