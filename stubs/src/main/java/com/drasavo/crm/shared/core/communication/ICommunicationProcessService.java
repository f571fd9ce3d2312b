// Stand-in for the host platform's ICommunicationProcessService: the communication operations offered to the client.
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ICommunicationProcessService extends IService {

  /**
   * Creates the communication of the form data (a CommunicationFormData) and answers it with its new key.
   */
  AbstractFormData create(AbstractFormData formData) throws ProcessingException;
}
