// Stand-in for the framework's LogoutService: ends the caller's HTTP session, and with it its server session.
package org.eclipse.scout.rt.server.services.common.security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.shared.services.common.security.ILogoutService;
import org.eclipse.scout.service.AbstractService;

public class LogoutService extends AbstractService implements ILogoutService {

  @Override
  public void logout() {
    HttpServletRequest req = ThreadContext.get(HttpServletRequest.class);
    HttpSession session = req != null ? req.getSession(false) : null;
    if (session != null) {
      session.invalidate();
    }
  }
}
