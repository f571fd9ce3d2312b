// Stand-in for the host platform's portal servlet base: a servlet that outside visitors reach without login; it works in the session of the technical super user.
package com.drasavo.crm.server.core.marketing.portal;

import java.io.IOException;

import javax.security.auth.Subject;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.IServerSession;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.domain.SuperUserJobFactory;

/**
 * GET and POST go to process(request, response); m_serverSession and m_subject are the super
 * user's (see SuperUserJobFactory), set at init.
 */
public abstract class AbstractPortalServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;

  protected transient IServerSession m_serverSession;
  protected transient Subject m_subject;

  @Override
  public void init() throws ServletException {
    super.init();
    try {
      ISuperUserJobFactory f = ServerDomainRegistry.getSuperUserJobFactory();
      SuperUserJobFactory factory = f instanceof SuperUserJobFactory ? (SuperUserJobFactory) f : new SuperUserJobFactory();
      m_subject = factory.getSubject();
      m_serverSession = factory.getSession();
    }
    catch (ProcessingException e) {
      throw new ServletException("cannot create the portal session", e);
    }
  }

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    process(req, res);
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    process(req, res);
  }

  protected abstract void process(HttpServletRequest req, HttpServletResponse res) throws IOException;
}
