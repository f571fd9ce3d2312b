// Stand-in for the framework's BasicSecurityFilter: passes a request the container authenticated (HTTP basic) on as a SecureHttpServletRequestWrapper bound to its user, so the filters after it see the authenticated user.
package org.eclipse.scout.http.servletfilter.security;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class BasicSecurityFilter implements Filter {

  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
  }

  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
    // Unlike Scout's filter, checks no credentials; wraps the container's principal.
    if (request instanceof HttpServletRequest && !(request instanceof SecureHttpServletRequestWrapper) && ((HttpServletRequest) request).getUserPrincipal() != null) {
      HttpServletRequest req = (HttpServletRequest) request;
      request = new SecureHttpServletRequestWrapper(req, req.getUserPrincipal());
    }
    chain.doFilter(request, response);
  }

  @Override
  public void destroy() {
  }
}
