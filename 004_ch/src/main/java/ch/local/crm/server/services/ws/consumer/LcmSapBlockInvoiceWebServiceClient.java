/*
 * Provides a Scout JAX-WS client, with basic authentication, for a generated SAP service whose
 * service and port types are ZCHNGEINVOICEDUNNWEBSERV_Service and ZCHNGEINVOICEDUNNWEBSERV. It
 * follows the same pattern as the other consumer clients. Each accessor temporarily makes this
 * class's loader the thread context class loader, and an opt-in flag controls SOAP logging.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.local.crm.server.core.common.monitoring.LcmSoapLogHandler;

import com.sap.document.sap.soap.functions.mc_style.ZCHNGEINVOICEDUNNWEBSERV;
import com.sap.document.sap.soap.functions.mc_style.ZCHNGEINVOICEDUNNWEBSERV_Service;

import java.util.List;

import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient;
import org.eclipse.scout.jaxws.security.consumer.BasicAuthenticationHandler;
import org.eclipse.scout.jaxws.service.AbstractWebServiceClient;

@ScoutWebServiceClient(authenticationHandler = BasicAuthenticationHandler.class)
public class LcmSapBlockInvoiceWebServiceClient extends AbstractWebServiceClient<ZCHNGEINVOICEDUNNWEBSERV_Service, ZCHNGEINVOICEDUNNWEBSERV> {
  /**
   * Stays false unless setInstallWsLogHandler(true) is called, in which case execInstallHandlers
   * appends one log handler.
   */
  protected boolean m_installWsLogHandler;

  public LcmSapBlockInvoiceWebServiceClient() {
  }

  public boolean isInstallWsLogHandler() {
    return m_installWsLogHandler;
  }

  public void setInstallWsLogHandler(boolean installWsLogHandler) {
    m_installWsLogHandler = installWsLogHandler;
  }

  @Override
  public ZCHNGEINVOICEDUNNWEBSERV_Service getWebService() {
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(LcmSapBlockInvoiceWebServiceClient.class.getClassLoader());
      return super.getWebService();
    } finally {
      Thread.currentThread().setContextClassLoader(backup);
    }
  }

  @Override
  public ZCHNGEINVOICEDUNNWEBSERV getPortType(String url) {
    // backup captures whatever loader the calling thread had, possibly null, so that exact value
    // can be put back.
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(LcmSapBlockInvoiceWebServiceClient.class.getClassLoader());
      return super.getPortType(url);
    } finally {
      Thread.currentThread().setContextClassLoader(backup);
    }
  }

  protected void execInstallHandlers(List<SOAPHandler<SOAPMessageContext>> handlers) {
    if (m_installWsLogHandler) {
      // Only appends: handlers already in the list stay in place and the logger goes at the end.
      handlers.add(new LcmSoapLogHandler());
    }
  }
}
