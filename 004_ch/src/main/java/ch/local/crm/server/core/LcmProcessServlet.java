/*
 * Server servlet that sends each service tunnel request through an LcmTransactionDelegate, which
 * adds request timing and error log keys.
 */
package ch.local.crm.server.core;

import com.drasavo.crm.server.core.CoreProcessServlet;

import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class LcmProcessServlet extends CoreProcessServlet {

  private static final long serialVersionUID = 1L;

  @Override
  protected ServiceTunnelResponse runServerJobTransactionWithDelegate(ServiceTunnelRequest req, Bundle[] loaderBundles, Version requestMinVersion, boolean debug) throws Exception {
    // A new delegate is made for each request because it keeps that request's start and end times
    // in its fields.
    return new LcmTransactionDelegate(loaderBundles, requestMinVersion, debug).invoke(req);
  }

}
