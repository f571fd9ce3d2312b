// Stand-in for the host platform's CommunicationProcessService: the client's communication operations, carried out by the communication base service.
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.shared.core.communication.ICommunicationProcessService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CommunicationProcessService extends AbstractService implements ICommunicationProcessService {

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    SERVICES.getService(ICommunicationBaseService.class).create(formData);
    return formData;
  }
}
