/*
 * Adds to the platform's e-mail support service a call that applies one rule operation to e-mail
 * messages.
 */
package ch.local.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.emailimport.IProcessEmailSupportService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Service interface of LcmProcessEmailSupportService.
 */
public interface ILcmProcessEmailSupportService extends IProcessEmailSupportService {

  /**
   * Takes the base form data type and any number of message keys; with no keys, the varargs array
   * is empty.
   */
  void runEmailRuleOperation(AbstractFormData abstractFormData, EmailMessageKey... emailMessageKeys) throws ProcessingException;
}
