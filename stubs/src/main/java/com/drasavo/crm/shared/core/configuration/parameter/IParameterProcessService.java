// Stand-in for the host platform's IParameterProcessService: reads the stored values of configuration parameters.
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IParameterProcessService extends IService {

  /**
   * The stored value of the parameter in the partition, converted to the class; null if none is
   * stored.
   */
  <T> T getParameterValue(String parameterId, Uid partitionUid, Class<T> clazz) throws ProcessingException;
}
