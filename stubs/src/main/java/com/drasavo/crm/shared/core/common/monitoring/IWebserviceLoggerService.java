// Stand-in for the host platform's IWebserviceLoggerService: switches the logging of web service traffic on and off.
package com.drasavo.crm.shared.core.common.monitoring;

import org.eclipse.scout.service.IService;

public interface IWebserviceLoggerService extends IService {

  void setLogging(boolean logging);
}
