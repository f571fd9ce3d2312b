// Stand-in for the host platform's WebserviceLogger: the logger of web service traffic that the core plug-in holds; whether it logs is switched by IWebserviceLoggerService.
package com.drasavo.crm.server.core.common.monitoring;

public class WebserviceLogger {
}
