/*
 * Answers an HTTP request with the configured no-login window as plain text, with the start time
 * on the first line and the end time on the second. The work runs inside a server job built from
 * the session and subject held by the portal servlet base class, so the parameter lookup happens
 * in that server context.
 */
package ch.local.crm.server.auth;

import ch.local.crm.shared.monitoring.LcmNoLoginEndTimeParameter;
import ch.local.crm.shared.monitoring.LcmNoLoginStartTimeParameter;

import com.drasavo.crm.server.core.marketing.portal.AbstractPortalServlet;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.rt.server.ServerJob;

public class LcmGetNoLoginTimeServlet extends AbstractPortalServlet {
  private static final long serialVersionUID = 1L;

  @Override
  protected void process(final HttpServletRequest req, final HttpServletResponse res) throws IOException {
    ServerJob job = new ServerJob("ActionHtmlProcessing", m_serverSession, m_subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        return runInJob(req, res);
      }
    };

    // runNow executes the job on the calling thread, so the response is fully written before
    // process returns.
    job.runNow(new NullProgressMonitor());
  }

  private IStatus runInJob(HttpServletRequest req, HttpServletResponse res) throws IOException {
    // Uses the short time style of the Swiss German locale, so a configured 22:00 prints as 22:00
    // and the date part is dropped.
    DateFormat formatter = DateFormat.getTimeInstance(DateFormat.SHORT, new Locale("de", "CH"));
    Date start = PARAMETERS.get(LcmNoLoginStartTimeParameter.class).getValue();
    String startTime = start == null ? "" : formatter.format(start);
    // A parameter that is not configured is written as an empty line.
    Date end = PARAMETERS.get(LcmNoLoginEndTimeParameter.class).getValue();
    String endTime = end == null ? "" : formatter.format(end);
    res.getWriter().println(startTime);
    res.getWriter().println(endTime);
    return Status.OK_STATUS;
  }

}
