// Stand-in for the framework's EndpointServlet: serves the JAX-WS endpoints listed in sun-jaxws.xml through the JAX-WS RI; each call is authenticated as its endpoint's @ScoutWebService says and runs in a server transaction with the caller's session; its answer goes out when the transaction has ended. The platform's WebserviceLogger is put in each endpoint's handler chain.
package org.eclipse.scout.jaxws.internal.servlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.AccessController;
import java.security.Principal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.Subject;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.jaxws.annotation.ScoutWebService;
import org.eclipse.scout.jaxws.security.provider.IAuthenticationHandler;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ServerJob;

import com.drasavo.crm.server.core.common.monitoring.WebserviceLogger;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.sun.xml.ws.api.server.Container;
import com.sun.xml.ws.transport.http.DeploymentDescriptorParser;
import com.sun.xml.ws.transport.http.ResourceLoader;
import com.sun.xml.ws.transport.http.servlet.ServletAdapter;
import com.sun.xml.ws.transport.http.servlet.ServletAdapterList;
import com.sun.xml.ws.transport.http.servlet.WSServletDelegate;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class EndpointServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(EndpointServlet.class);
  /** Class path location of the endpoint descriptor. */
  public static final String DESCRIPTOR = "WEB-INF/sun-jaxws.xml";
  private static final String JAVAEE = "http://java.sun.com/xml/ns/javaee";

  private transient Delegate m_delegate;
  private final transient Map<String, IServerSession> m_sessions = new ConcurrentHashMap<String, IServerSession>();

  private static class Delegate extends WSServletDelegate {
    Delegate(List<ServletAdapter> adapters, javax.servlet.ServletContext context) {
      super(adapters, context);
    }

    ServletAdapter target(HttpServletRequest req) {
      return getTarget(req);
    }
  }

  @Override
  public void init() throws ServletException {
    final ClassLoader cl = getClass().getClassLoader();
    URL descriptor = cl.getResource(DESCRIPTOR);
    if (descriptor == null) {
      throw new ServletException("no " + DESCRIPTOR + " on the class path");
    }
    ResourceLoader loader = new ResourceLoader() {
      @Override
      public URL getResource(String path) throws MalformedURLException {
        return cl.getResource(path.startsWith("/") ? path.substring(1) : path);
      }

      @Override
      public URL getCatalogFile() throws MalformedURLException {
        return getResource("WEB-INF/jax-ws-catalog.xml");
      }

      @Override
      public Set<String> getResourcePaths(String path) {
        return Collections.emptySet();
      }
    };
    try (InputStream in = availableEndpoints(descriptor, cl)) {
      List<ServletAdapter> adapters = new DeploymentDescriptorParser<ServletAdapter>(cl, loader, Container.NONE, new ServletAdapterList(getServletContext())).parse(descriptor.toExternalForm(), in);
      m_delegate = new Delegate(adapters, getServletContext());
      LOG.info(adapters.size() + " web service endpoints published");
    }
    catch (IOException e) {
      throw new ServletException(e);
    }
  }

  /**
   * The descriptor without the endpoints whose implementation class is missing (each is logged), the web service log
   * added to the handler chain of the others.
   */
  private static InputStream availableEndpoints(URL descriptor, ClassLoader cl) throws IOException {
    try (InputStream in = descriptor.openStream()) {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      Document doc = f.newDocumentBuilder().parse(in);
      NodeList endpoints = doc.getDocumentElement().getElementsByTagNameNS("*", "endpoint");
      for (int i = endpoints.getLength() - 1; i >= 0; i--) {
        Element e = (Element) endpoints.item(i);
        try {
          Class.forName(e.getAttribute("implementation"), false, cl);
          // the platform's web service log is in each endpoint's handler chain (it writes while logging is on)
          Element handler = (Element) e.appendChild(doc.createElementNS(JAVAEE, "handler-chains")).appendChild(doc.createElementNS(JAVAEE, "handler-chain")).appendChild(doc.createElementNS(JAVAEE, "handler"));
          handler.appendChild(doc.createElementNS(JAVAEE, "handler-name")).setTextContent("WebserviceLogger");
          handler.appendChild(doc.createElementNS(JAVAEE, "handler-class")).setTextContent(WebserviceLogger.class.getName());
        }
        catch (ClassNotFoundException | LinkageError ex) {
          LOG.warn("web service endpoint " + e.getAttribute("name") + " not published: " + ex);
          e.getParentNode().removeChild(e);
        }
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
      return new ByteArrayInputStream(out.toByteArray());
    }
    catch (ParserConfigurationException | SAXException | TransformerException e) {
      throw new IOException("cannot read " + descriptor, e);
    }
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    // GET serves the WSDL and the endpoint overview, no authentication needed
    m_delegate.doGet(req, res, getServletContext());
  }

  @Override
  protected void doPost(final HttpServletRequest req, final HttpServletResponse res) throws ServletException, IOException {
    ServletAdapter target = m_delegate.target(req);
    if (target == null) {
      res.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    ScoutWebService a = target.getEndpoint().getImplementationClass().getAnnotation(ScoutWebService.class);
    Principal principal;
    try {
      IAuthenticationHandler auth = (a != null ? a.authenticationHandler() : IAuthenticationHandler.None.class).getConstructor().newInstance();
      principal = auth.authenticate(req);
    }
    catch (ReflectiveOperationException e) {
      throw new ServletException(e);
    }
    if (principal == null) {
      res.setHeader("WWW-Authenticate", "Basic realm=\"crm\"");
      res.sendError(HttpServletResponse.SC_UNAUTHORIZED);
      return;
    }
    Subject subject = Subject.getSubject(AccessController.getContext());
    if (subject == null || subject.isReadOnly()) {
      subject = new Subject();
    }
    if (subject.getPrincipals().isEmpty()) {
      subject.getPrincipals().add(principal);
    }
    IServerSession session;
    try {
      session = getServerSession(principal.getName(), subject);
    }
    catch (ProcessingException e) {
      throw new ServletException(e);
    }
    final ServletException[] failure = new ServletException[1];
    // the answer is held back until the transaction has ended: the caller sees it only with what the call wrote
    final ByteArrayOutputStream body = new ByteArrayOutputStream();
    final HttpServletResponse held = new HttpServletResponseWrapper(res) {
      @Override
      public ServletOutputStream getOutputStream() {
        return new ServletOutputStream() {
          @Override
          public void write(int b) {
            body.write(b);
          }

          @Override
          public boolean isReady() {
            return true;
          }

          @Override
          public void setWriteListener(WriteListener listener) {
          }
        };
      }

      @Override
      public void flushBuffer() {
      }
    };
    ServerJob job = new ServerJob("web service " + target.getName(), session, subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        try {
          m_delegate.doPost(req, held, getServletContext());
        }
        catch (ServletException e) {
          failure[0] = e;
        }
        return Status.OK_STATUS;
      }
    };
    IStatus status = job.runNow(new NullProgressMonitor());
    if (failure[0] != null) {
      throw failure[0];
    }
    if (status.getSeverity() == IStatus.ERROR) {
      res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "the transaction of the call failed: " + status.getMessage());
      return;
    }
    body.writeTo(res.getOutputStream());
  }

  /**
   * One server session per calling user, created on the first call.
   */
  private IServerSession getServerSession(String user, Subject subject) throws ProcessingException {
    IServerSession session = m_sessions.get(user);
    if (session == null) {
      session = ServerDomainRegistry.createServerSession(subject);
      m_sessions.put(user, session);
    }
    return session;
  }

  @Override
  public void destroy() {
    if (m_delegate != null) {
      m_delegate.destroy();
    }
  }
}
