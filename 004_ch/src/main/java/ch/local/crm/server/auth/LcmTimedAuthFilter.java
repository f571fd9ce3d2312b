/*
 * Servlet filter that refuses secured requests during a configured daily time window, except for
 * privileged users. For each secured request it first reloads its cached settings if the refresh
 * period has passed, then checks the principal against them; other requests pass straight through.
 * The window bounds and the privileged name set are shared by request threads, so they live in
 * volatile fields and a concurrent set, and a super-user job replaces them.
 */
package ch.local.crm.server.auth;

import ch.local.crm.shared.common.LcmUtility;
import ch.local.crm.shared.monitoring.LcmNoLoginEndTimeParameter;
import ch.local.crm.shared.monitoring.LcmNoLoginStartTimeParameter;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.io.IOException;
import java.security.Principal;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.http.servletfilter.security.SecureHttpServletRequestWrapper;
import org.eclipse.scout.service.SERVICES;

public class LcmTimedAuthFilter implements Filter {
  /**
   * Settings are reloaded at most every five minutes, so a parameter change can take up to that
   * long to apply.
   */
  private static final int REFRESH_PERIOD_SECONDS = 5 * 60;

  private final Set<String> m_allowedUsers = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
  private volatile Date m_deniedTimeStart;
  private volatile Date m_deniedTimeEnd;
  /**
   * Starts at construction time, so the first secured request triggers a refresh.
   */
  private volatile Date m_nextRun = new Date();

  @Override
  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
    if (request instanceof SecureHttpServletRequestWrapper) {
      if (refreshNeeded()) {
        refreshSettings();
      }
      Principal userPrincipal = ((SecureHttpServletRequestWrapper) request).getUserPrincipal();
      if (!checkAuth(userPrincipal)) {
        ((HttpServletResponse) response).sendError(HttpServletResponse.SC_TEMPORARY_REDIRECT);
        return;
      }
    }
    chain.doFilter(request, response);
  }

  private boolean refreshNeeded() {
    if (m_nextRun.before(new Date())) {
      // Advances from the previous schedule, not from now: with the filter created at 08:00 and a
      // first request at 08:01, the next run becomes 08:05.
      m_nextRun = DateUtility.addSeconds(m_nextRun, REFRESH_PERIOD_SECONDS);
      return true;
    }
    return false;
  }

  private boolean checkAuth(Principal userPrincipal) {
    if (m_deniedTimeEnd == null || m_deniedTimeStart == null) {
      // keine settings vorhanden
      return true;
    }
    // Names are lowercased and cut at the first @, so ABC@xyz matches the stored name abc; the
    // stored names already come lowercased from the query.
    String username = userPrincipal.getName();
    if (username != null) {
      username = username.toLowerCase();
      if (username.contains("@")) {
        username = username.substring(0, username.indexOf("@"));
      }
      if (m_allowedUsers.contains(username)) {
        return true;
      }
    }

    return !isDeniedTimeNow();
  }

  private boolean isDeniedTimeNow() {
    Date now = LcmUtility.truncTime(new Date());
    // Local copies let the end and now be shifted a day without changing the shared fields.
    Date deniedTimeStart = m_deniedTimeStart;
    Date deniedTimeEnd = m_deniedTimeEnd;
    // An end before the start means the window spans midnight. With a window of 22:00 to 06:00,
    // the end moves to 06:00 the next day; a now of 03:00 also moves a day ahead and lands inside,
    // while a now of 12:00 stays put and lies outside.
    if (deniedTimeEnd.before(deniedTimeStart)) {
      // nachts hats
      if (now.before(deniedTimeEnd)) {
        now = DateUtility.addDays(now, 1);
      }
      deniedTimeEnd = DateUtility.addDays(deniedTimeEnd, 1);
    }
    if (DateUtility.isInRange(deniedTimeStart, now, deniedTimeEnd)) {
      return true;
    }
    return false;
  }

  private void refreshSettings() {
    try {
      ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("RefreshTimedAuth", new ISuperUserJobFactory.JobRunnableWithProgress() {

        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          m_deniedTimeStart = LcmUtility.truncTime(PARAMETERS.get(LcmNoLoginStartTimeParameter.class).getValue());
          m_deniedTimeEnd = LcmUtility.truncTime(PARAMETERS.get(LcmNoLoginEndTimeParameter.class).getValue());
          List<String> privilegedUsers = SERVICES.getService(ILcmTimedAuthService.class).getPrivelegedUserNames();
          // Adding before retaining updates the set in place, so names that stay privileged are
          // never missing for a concurrent reader.
          m_allowedUsers.addAll(privilegedUsers);
          // remove all that took away their privileges
          m_allowedUsers.retainAll(privilegedUsers);
          return Status.OK_STATUS;
        }
      }).runNow(new NullProgressMonitor());
    }
    catch (ProcessingException e) {
      // On failure the filter keeps any values not yet replaced and tries again when the next
      // refresh comes due.
      e.printStackTrace();
    }
  }

  @Override
  public void destroy() {
  }

  @Override
  public void init(FilterConfig filterConfig) throws ServletException {
  }

}
