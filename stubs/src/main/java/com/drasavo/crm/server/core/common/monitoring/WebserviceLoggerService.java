// Stand-in for the host platform's WebserviceLoggerService: holds whether web service traffic is logged.
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.shared.core.common.monitoring.IWebserviceLoggerService;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;

public class WebserviceLoggerService extends AbstractService implements IWebserviceLoggerService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(WebserviceLoggerService.class);

  private volatile boolean m_logging;

  @Override
  public void setLogging(boolean logging) {
    m_logging = logging;
    LOG.info("Web service logging " + (logging ? "on" : "off"));
  }

  public boolean isLogging() {
    return m_logging;
  }
}
