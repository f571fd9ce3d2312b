/*
 * Provides a Scout JAX-WS client, with basic authentication, for a document service typed by
 * Document and DocumentPort. The two service accessors make this class's own loader the thread
 * context class loader for the superclass call, then restore the previous loader afterwards. A
 * flag decides whether the handler hook adds a SOAP logging handler, and it stays false until the
 * setter is called.
 */
package ch.local.crm.server.services.ws.consumer;

import ch.abacus.abaconnect.debi.document.Document;
import ch.abacus.abaconnect.debi.document.DocumentPort;
import ch.local.crm.server.core.common.monitoring.LcmSoapLogHandler;

import java.util.List;

import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.scout.jaxws.annotation.ScoutWebServiceClient;
import org.eclipse.scout.jaxws.security.consumer.BasicAuthenticationHandler;
import org.eclipse.scout.jaxws.service.AbstractWebServiceClient;

@ScoutWebServiceClient(authenticationHandler = BasicAuthenticationHandler.class)
public class LcmAbacusDocumentWebServiceClient extends AbstractWebServiceClient<Document, DocumentPort> {
  /**
   * False by default; only execInstallHandlers reads it.
   */
  protected boolean m_installWsLogHandler;

  public LcmAbacusDocumentWebServiceClient() {
  }

  public boolean isInstallWsLogHandler() {
    return m_installWsLogHandler;
  }

  public void setInstallWsLogHandler(boolean installWsLogHandler) {
    m_installWsLogHandler = installWsLogHandler;
  }

  @Override
  public Document getWebService() {
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      // Set so that lookups made through the context class loader during the superclass call
      // resolve against the loader that loaded this class.
      Thread.currentThread().setContextClassLoader(LcmAbacusDocumentWebServiceClient.class.getClassLoader());
      return super.getWebService();
    } finally {
      // Runs in finally, so the caller's loader comes back even when the superclass call throws.
      Thread.currentThread().setContextClassLoader(backup);
    }
  }

  @Override
  public DocumentPort getPortType(String url) {
    ClassLoader backup = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(LcmAbacusDocumentWebServiceClient.class.getClassLoader());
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
