/*
 * JAX-WS client for the address support service, registered with Scout through the plain
 * annotation. Service and port creation swap the thread context class loader to this class's
 * loader for the duration of the call. A SOAP logging handler is added only when the install flag
 * is set.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.local.crm.server.core.common.monitoring.LcmSoapLogHandler;

import java.util.List;

import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import zalmerex.core.ISambaAddressSupport;
import zalmerex.core.LcmAddressSupportService;

import org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient;
import org.eclipse.scout.jaxws.service.AbstractWebServiceClient;

@ScoutWebServiceClient
public class ILcmSambaReintegrationSupportWebServiceClient extends AbstractWebServiceClient<LcmAddressSupportService, ISambaAddressSupport> {

  /**
   * Defaults to false, so the logging handler stays out of the chain unless a caller enables it.
   */
  protected boolean m_installWsLogHandler;

  public boolean isInstallWsLogHandler() {
    return m_installWsLogHandler;
  }

  public void setInstallWsLogHandler(boolean installWsLogHandler) {
    m_installWsLogHandler = installWsLogHandler;
  }

  @Override
  public LcmAddressSupportService getWebService() {
    // Saves the caller's context loader and restores it in finally, so neither success nor an
    // exception in the parent call leaves this class's loader on the thread.
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(ILcmSambaReintegrationSupportWebServiceClient.class.getClassLoader());
      return super.getWebService();
    }
    finally {
      Thread.currentThread().setContextClassLoader(backup);
    }
  }

  @Override
  public ISambaAddressSupport getPortType(String url) {
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(ILcmSambaReintegrationSupportWebServiceClient.class.getClassLoader());
      return super.getPortType(url);
    }
    finally {
      Thread.currentThread().setContextClassLoader(backup);
    }
  }

  @SuppressWarnings("unchecked")
  protected void execInstallHandlers(List<SOAPHandler<SOAPMessageContext>> handlers) {
    if (m_installWsLogHandler) {
      // The double cast only adapts the handler's generic type to the list's element type.
      handlers.add((SOAPHandler<SOAPMessageContext>) (SOAPHandler<?>) new LcmSoapLogHandler());
    }
  }
}
