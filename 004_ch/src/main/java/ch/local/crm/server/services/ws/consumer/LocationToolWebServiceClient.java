/*
 * Provides a Scout JAX-WS client for a location service typed by LocationService_Service and
 * LocationService. Like the other consumer clients, it swaps in its own class loader as the thread
 * context class loader around each superclass accessor and restores the old one in finally. It
 * adds a SOAP log handler only when its flag is set.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.local.crm.server.core.common.monitoring.LcmSoapLogHandler;

import java.util.List;

import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient;
import org.eclipse.scout.jaxws.service.AbstractWebServiceClient;
import org.tempuri.LocationService;
import org.tempuri.LocationService_Service;

/**
 * Unlike the other two clients, this annotation names no authentication handler class.
 */
@ScoutWebServiceClient
public class LocationToolWebServiceClient extends AbstractWebServiceClient<LocationService_Service, LocationService> {
  protected boolean m_installWsLogHandler;

  public LocationToolWebServiceClient() {
  }

  public boolean isInstallWsLogHandler() {
    return m_installWsLogHandler;
  }

  public void setInstallWsLogHandler(boolean installWsLogHandler) {
    m_installWsLogHandler = installWsLogHandler;
  }

  @Override
  public LocationService_Service getWebService() {
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(LocationToolWebServiceClient.class.getClassLoader());
      return super.getWebService();
    } finally {
      Thread.currentThread().setContextClassLoader(backup);
    }
  }

  @Override
  public LocationService getPortType(String url) {
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(LocationToolWebServiceClient.class.getClassLoader());
      // Any exception from the superclass passes to the caller unchanged; only the loader is
      // restored.
      return super.getPortType(url);
    } finally {
      Thread.currentThread().setContextClassLoader(backup);
    }
  }

  protected void execInstallHandlers(List<SOAPHandler<SOAPMessageContext>> handlers) {
    if (m_installWsLogHandler) {
      handlers.add(new LcmSoapLogHandler());
    }
  }
}
