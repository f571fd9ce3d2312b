// Stand-in for the framework's ServletFilterDelegate: runs a servlet's service method as the request's authenticated user (in a Subject holding its principal).
package org.eclipse.scout.http.servletfilter;

import java.io.IOException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class ServletFilterDelegate {

  public interface IServiceCallback {
    void service(ServletRequest req, ServletResponse res) throws ServletException, IOException;

    ServletContext getServletContext();
  }

  public void delegateServiceMethod(final ServletRequest req, final ServletResponse res, final IServiceCallback callback) throws ServletException, IOException {
    Subject subject = Subject.getSubject(AccessController.getContext());
    if ((subject != null && !subject.getPrincipals().isEmpty()) || !(req instanceof HttpServletRequest) || ((HttpServletRequest) req).getUserPrincipal() == null) {
      callback.service(req, res);
      return;
    }
    subject = new Subject();
    subject.getPrincipals().add(((HttpServletRequest) req).getUserPrincipal());
    try {
      Subject.doAs(subject, new PrivilegedExceptionAction<Object>() {
        @Override
        public Object run() throws Exception {
          callback.service(req, res);
          return null;
        }
      });
    }
    catch (PrivilegedActionException e) {
      if (e.getCause() instanceof ServletException) {
        throw (ServletException) e.getCause();
      }
      if (e.getCause() instanceof IOException) {
        throw (IOException) e.getCause();
      }
      throw new ServletException(e.getCause());
    }
  }
}
