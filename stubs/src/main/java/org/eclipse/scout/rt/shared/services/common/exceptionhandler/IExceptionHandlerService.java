// Stand-in for the framework's IExceptionHandlerService: central handling (logging) of processing exceptions.
package org.eclipse.scout.rt.shared.services.common.exceptionhandler;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IExceptionHandlerService extends IService {

  void handleException(ProcessingException pe);
}
