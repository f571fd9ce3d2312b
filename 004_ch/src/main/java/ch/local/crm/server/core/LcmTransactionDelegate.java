/*
 * Wraps each service tunnel call to time it and to turn failures into responses. invoke records
 * the start time and runs invokeImpl. On any Throwable it marks the current transaction failed,
 * creates a random error log key, logs the error or hands it to the exception handler service, and
 * sends back a replacement exception built by replaceOutboundException. The elapsed milliseconds
 * are logged in debug mode and set on the response.
 */
package ch.local.crm.server.core;

import com.drasavo.crm.server.core.CoreTransactionDelegate;

import java.util.UUID;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.transaction.ITransaction;
import org.eclipse.scout.rt.shared.ScoutTexts;
import org.eclipse.scout.rt.shared.services.common.exceptionhandler.IExceptionHandlerService;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class LcmTransactionDelegate extends CoreTransactionDelegate {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmTransactionDelegate.class);

  /**
   * Start and end nanoTime of the current invoke, held per instance, so one delegate serves one
   * request at a time.
   */
  private long m_requestStart;
  private long m_requestEnd;
  private final boolean m_debug;
  /**
   * Label put before the error log key in both the server log text and the client message, so the
   * two can be matched.
   */
  private static final String ERROR_LOG_KEY = "Error log key";

  public LcmTransactionDelegate(Bundle[] loaderBundles, Version requestExpectedVersion, boolean debug) {
    super(loaderBundles, requestExpectedVersion, debug);
    m_debug = debug;
  }

  @Override
  public ServiceTunnelResponse invoke(ServiceTunnelRequest serviceReq) throws Exception {
    m_requestStart = System.nanoTime();
    ServiceTunnelResponse response;
    try {
      response = invokeImpl(serviceReq);
    }
    catch (Throwable t) {
      // The transaction may be absent. When present it is told of the failure, and any error from
      // that is swallowed so the error response is still built.
      ITransaction transaction = ThreadContext.getTransaction();
      try {
        if (transaction != null) {
          transaction.addFailure(t);
        }
      }
      catch (Throwable t1) {
        //nop
      }
      // A fresh key per failure appears both in the log entry and in the generic client message.
      final String errorLogKey = UUID.randomUUID().toString();
      //log
      if (transaction == null || !transaction.isCancelled()) {
        // Logging is skipped for cancelled transactions. ProcessingExceptions go to the exception
        // handler service and other Throwables to the error log.
        if (t instanceof ProcessingException) {
          // Vetoes keep their message unchanged, while other ProcessingExceptions get the service,
          // the operation and the error log key added as context.
          if (!(t instanceof VetoException)) {
            ((ProcessingException) t).addContextMessage("invoking " + serviceReq.getServiceInterfaceClassName() + ":" + serviceReq.getOperation() + "; " + ERROR_LOG_KEY + ": " + errorLogKey);
          }
          SERVICES.getService(IExceptionHandlerService.class).handleException((ProcessingException) t);
        }
        else {
          LOG.error("invoking " + serviceReq.getServiceInterfaceClassName() + ":" + serviceReq.getOperation() + "; " + ERROR_LOG_KEY + ": " + errorLogKey, t);
        }
      }
      //create response carrying the outbound exception
      Throwable p = replaceOutboundException(t, errorLogKey);
      // The response carries no result and only the replacement exception, so the client never
      // receives the original Throwable.
      response = new ServiceTunnelResponse(null, null, p);
    }
    finally {
      m_requestEnd = System.nanoTime();
      if (m_debug) {
        LOG.debug("TIME " + serviceReq.getServiceInterfaceClassName() + "." + serviceReq.getOperation() + " " + ((m_requestEnd - m_requestStart) / 1000000) + "ms");
      }
    }
    // Integer division truncates, so 2,700,000 ns elapsed gives 2 ms.
    response.setProcessingDuration((m_requestEnd - m_requestStart) / 1000000);
    return response;
  }

  /**
   * @param t
   *          Throwable
   * @param errorLogKey
   *          String
   * @return a new Throwable
   */
  protected Throwable replaceOutboundException(Throwable t, String errorLogKey) {
    // Vetoes are rebuilt from their status title, message, code and severity, so the client still
    // sees the reason meant for the user. Everything else becomes the localized RequestProblem
    // text plus the error log key.
    Throwable p;
    if (t instanceof VetoException) {
      VetoException ve = (VetoException) t;
      p = new VetoException(ve.getStatus().getTitle(), ve.getMessage(), ve.getStatus().getCode(), ve.getStatus().getSeverity());
    }
    else {
      p = new ProcessingException(ScoutTexts.get("RequestProblem") + "\n\n" + ERROR_LOG_KEY + ": " + errorLogKey);
    }
    // The stack trace is emptied so no server frames travel to the client.
    p.setStackTrace(new StackTraceElement[0]);
    return p;
  }
}
