// Stand-in for the host platform's parameter process service: the stored values of configuration parameters, read through the parameter base service.
package com.drasavo.crm.server.core.configuration.parameter;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.IParameterProcessService;

public class ParameterProcessService extends AbstractService implements IParameterProcessService {

  @Override
  public <T> T getParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    return getParameterInternal(parameterId, partitionUid, clazz);
  }

  protected <T> T getParameterInternal(String id, Uid partitionUid, Class<T> clazz) throws ProcessingException {
    IParameterBaseService base = SERVICES.getService(IParameterBaseService.class);
    return (base != null ? base : new ParameterBaseService()).getParameterValue(id, partitionUid, clazz);
  }
}
