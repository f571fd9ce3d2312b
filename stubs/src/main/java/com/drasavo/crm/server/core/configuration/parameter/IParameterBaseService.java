// Stand-in for the host platform's IParameterBaseService: stores and reads the values of configuration parameters.
package com.drasavo.crm.server.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.AbstractSqlParameter;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IParameterBaseService extends IService {

  void storeParameterValue(AbstractSqlParameter<?> param, Uid partitionUid, Object value) throws ProcessingException;

  <T> T getParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException;
}
