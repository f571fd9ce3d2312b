// Stand-in for the framework's SecureHttpServletRequestWrapper: a request that an authentication filter has bound to its authenticated user.
package org.eclipse.scout.http.servletfilter.security;

import java.security.Principal;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class SecureHttpServletRequestWrapper extends HttpServletRequestWrapper {
  private final Principal m_principal;

  public SecureHttpServletRequestWrapper(HttpServletRequest req, Principal principal) {
    super(req);
    m_principal = principal;
  }

  @Override
  public Principal getUserPrincipal() {
    return m_principal;
  }

  @Override
  public String getRemoteUser() {
    return m_principal != null ? m_principal.getName() : null;
  }
}
