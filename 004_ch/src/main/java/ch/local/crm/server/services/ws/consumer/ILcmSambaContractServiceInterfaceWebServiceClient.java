/*
 * JAX-WS client for the contract service, registered with Scout without an authentication handler.
 * Creating the service or a port runs with this class's loader as the thread context class loader.
 * A SOAP logging handler is added to the handler chain only when the install flag is set.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.local.crm.server.core.common.monitoring.LcmSoapLogHandler;

import java.util.List;

import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient;
import org.eclipse.scout.jaxws.security.consumer.IAuthenticationHandler$NONE;
import org.eclipse.scout.jaxws.service.AbstractWebServiceClient;
import org.tempuri.ISambaContractServiceInterface;
import org.tempuri.SambaContractService;

@ScoutWebServiceClient(authenticationHandler = IAuthenticationHandler$NONE.class)
public class ILcmSambaContractServiceInterfaceWebServiceClient extends AbstractWebServiceClient<SambaContractService, ISambaContractServiceInterface> {

  /**
   * Defaults to false, so no logging handler is installed unless a caller sets it.
   */
  protected boolean m_installWsLogHandler;

  public boolean isInstallWsLogHandler() {
    return m_installWsLogHandler;
  }

  public void setInstallWsLogHandler(boolean installWsLogHandler) {
    m_installWsLogHandler = installWsLogHandler;
  }

  @Override
  public SambaContractService getWebService() {
    // The caller's context loader is saved and restored in finally, so the thread keeps its own
    // loader even when creation throws. During the call, lookups through the context loader
    // resolve against this class's loader.
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(ILcmSambaContractServiceInterfaceWebServiceClient.class.getClassLoader());
      return super.getWebService();
    }
    finally {
      Thread.currentThread().setContextClassLoader(backup);
    }
  }

  @Override
  public ISambaContractServiceInterface getPortType(String url) {
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(ILcmSambaContractServiceInterfaceWebServiceClient.class.getClassLoader());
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
