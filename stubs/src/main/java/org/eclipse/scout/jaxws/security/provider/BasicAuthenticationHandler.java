// Stand-in for the framework's provider-side BasicAuthenticationHandler: HTTP basic authentication against the server's users.
package org.eclipse.scout.jaxws.security.provider;

import java.nio.charset.StandardCharsets;
import java.security.Principal;
import java.util.Base64;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class BasicAuthenticationHandler implements IAuthenticationHandler {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(BasicAuthenticationHandler.class);

  /**
   * The container's principal if it already authenticated the request, else the user and password of the
   * Authorization header checked by the container's login service (the server's users).
   */
  @Override
  public Principal authenticate(HttpServletRequest req) {
    if (req.getUserPrincipal() != null) {
      return req.getUserPrincipal();
    }
    String header = req.getHeader("Authorization");
    if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
      return null;
    }
    String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
    int i = credentials.indexOf(':');
    if (i < 0) {
      return null;
    }
    try {
      req.login(credentials.substring(0, i), credentials.substring(i + 1));
      return req.getUserPrincipal();
    }
    catch (ServletException | IllegalArgumentException e) {
      LOG.warn("web service login failed for user '" + credentials.substring(0, i) + "'");
      return null;
    }
  }
}
