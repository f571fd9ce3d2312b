// Stand-in for the host platform's CoreProcessServlet: the service tunnel; a POST carries a serialized ServiceTunnelRequest, which runs in a server job of the caller's server session, and is answered with a serialized ServiceTunnelResponse (with the client notifications for that session).
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.security.AccessController;
import java.security.Principal;
import java.util.Map;

import javax.security.auth.Subject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.serialization.SerializationUtility;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelRequest;
import org.eclipse.scout.rt.shared.servicetunnel.ServiceTunnelResponse;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.Bundle;
import org.osgi.framework.Version;

public class CoreProcessServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreProcessServlet.class);
  private static final String SESSION_ATTRIBUTE = AbstractCoreServerSession.class.getName();

  /**
   * Only authenticated callers (a subject with a principal, or the request's user principal) are
   * served.
   */
  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    Subject subject = Subject.getSubject(AccessController.getContext());
    if (subject == null || subject.getPrincipals().isEmpty()) {
      Principal principal = req.getUserPrincipal();
      if (principal == null) {
        res.sendError(HttpServletResponse.SC_UNAUTHORIZED);
        return;
      }
      subject = new Subject();
      subject.getPrincipals().add(principal);
      subject.setReadOnly();
    }
    ServiceTunnelRequest serviceReq;
    try {
      serviceReq = (ServiceTunnelRequest) readObject(req.getInputStream());
    }
    catch (ClassNotFoundException | ClassCastException e) {
      res.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
      return;
    }
    ServiceTunnelResponse serviceRes;
    try {
      serviceRes = runInServerJob(req, res, getServerSession(req, subject), subject, serviceReq);
    }
    catch (ProcessingException e) {
      LOG.error("service tunnel call " + serviceReq, e);
      serviceRes = new ServiceTunnelResponse(null, null, e);
    }
    res.setContentType("application/octet-stream");
    ObjectOutputStream out = new ObjectOutputStream(res.getOutputStream());
    out.writeObject(serviceRes);
    out.flush();
  }

  private static Object readObject(InputStream in) throws IOException, ClassNotFoundException {
    ObjectInputStream oin = new ObjectInputStream(in) {
      @Override
      protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        try {
          return Class.forName(desc.getName(), false, SerializationUtility.getClassLoader());
        }
        catch (ClassNotFoundException e) {
          // primitive types (e.g. boolean of a parameter type list)
          return super.resolveClass(desc);
        }
      }
    };
    return oin.readObject();
  }

  /**
   * One server session per HTTP session and user, made (and loaded) with the first call.
   */
  private AbstractCoreServerSession getServerSession(HttpServletRequest req, Subject subject) throws ProcessingException {
    HttpSession httpSession = req.getSession(true);
    String userId = subject.getPrincipals().iterator().next().getName();
    synchronized (this) {
      AbstractCoreServerSession session = (AbstractCoreServerSession) httpSession.getAttribute(SESSION_ATTRIBUTE);
      if (session == null || !userId.equals(session.getUserId())) {
        session = ServerDomainRegistry.createServerSession(subject);
        httpSession.setAttribute(SESSION_ATTRIBUTE, session);
      }
      return session;
    }
  }

  private ServiceTunnelResponse runInServerJob(HttpServletRequest req, HttpServletResponse res, AbstractCoreServerSession session, Subject subject, final ServiceTunnelRequest serviceReq) {
    final Bundle[] loaderBundles = Platform.getBundles();
    final boolean debug = LOG.isDebugEnabled();
    final ServiceTunnelResponse[] result = new ServiceTunnelResponse[1];
    ServerJob job = new ServerJob("invoke " + serviceReq.getServiceInterfaceClassName() + "." + serviceReq.getOperation(), session, subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        result[0] = runServerJobTransactionWithDelegate(serviceReq, loaderBundles, null, debug);
        // the client notifications for this session go back with the answer
        ICoreClientNotificationService notifications = SERVICES.getService(ICoreClientNotificationService.class);
        if (notifications != null && result[0] != null) {
          result[0].setClientNotifications(notifications.getNextNotifications());
        }
        return Status.OK_STATUS;
      }
    };
    Map<Class<?>, Object> backup = ThreadContext.backup();
    IStatus status;
    try {
      ThreadContext.put(req);
      ThreadContext.put(res);
      status = job.runNow(new NullProgressMonitor());
    }
    finally {
      ThreadContext.restore(backup);
    }
    // a failed commit turns a successful answer into a failure
    if (status.matches(IStatus.ERROR) && (result[0] == null || result[0].getException() == null)) {
      return new ServiceTunnelResponse(null, null, status.getException() != null ? status.getException() : new ProcessingException(status.getMessage()));
    }
    return result[0];
  }

  protected ServiceTunnelResponse runServerJobTransactionWithDelegate(ServiceTunnelRequest req, Bundle[] loaderBundles, Version requestMinVersion, boolean debug) throws Exception {
    return new CoreTransactionDelegate(loaderBundles, requestMinVersion, debug).invoke(req);
  }
}
