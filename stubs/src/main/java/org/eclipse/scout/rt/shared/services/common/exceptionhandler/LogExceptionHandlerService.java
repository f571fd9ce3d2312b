// Stand-in for the framework's default exception handler service: logs each processing exception once and marks it consumed.
package org.eclipse.scout.rt.shared.services.common.exceptionhandler;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;

public class LogExceptionHandlerService extends AbstractService implements IExceptionHandlerService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LogExceptionHandlerService.class);

  @Override
  public void handleException(ProcessingException pe) {
    if (pe == null || pe.isConsumed()) {
      return;
    }
    if (pe instanceof VetoException) {
      LOG.info(pe.getStatus().toString());
    }
    else {
      LOG.error(pe.getStatus().toString(), pe);
    }
    pe.consume();
  }
}
