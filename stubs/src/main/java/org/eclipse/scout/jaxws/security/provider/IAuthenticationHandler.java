// Stand-in for the framework's provider-side IAuthenticationHandler: decides who calls a web service endpoint.
package org.eclipse.scout.jaxws.security.provider;

import java.security.Principal;

import javax.servlet.http.HttpServletRequest;

public interface IAuthenticationHandler {

  /**
   * @return the authenticated caller, or null if the request is not authenticated
   */
  Principal authenticate(HttpServletRequest req);

  /**
   * No authentication: the container's principal if there is one, else an anonymous caller.
   */
  class None implements IAuthenticationHandler {
    @Override
    public Principal authenticate(HttpServletRequest req) {
      Principal p = req.getUserPrincipal();
      return p != null ? p : () -> "anonymous";
    }
  }
}
