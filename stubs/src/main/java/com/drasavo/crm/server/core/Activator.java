// Stand-in for the host platform's server core bundle activator: keeps the shared instance and the logger set for the web service calls.
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.common.monitoring.WebserviceLogger;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {
  public static final String PLUGIN_ID = "com.drasavo.crm.server.core";

  private static Activator plugin;

  private volatile WebserviceLogger m_webserviceLogger;

  @Override
  public void start(BundleContext context) throws Exception {
    super.start(context);
    plugin = this;
  }

  @Override
  public void stop(BundleContext context) throws Exception {
    plugin = null;
    super.stop(context);
  }

  public static Activator getDefault() {
    return plugin;
  }

  public void setWebserviceLogger(WebserviceLogger webserviceLogger) {
    m_webserviceLogger = webserviceLogger;
  }

  public WebserviceLogger getWebserviceLogger() {
    return m_webserviceLogger;
  }
}
