/*
 * Redirects a short link to its stored long URL. process runs runInJob inside a ServerJob
 * transaction under the servlet's session and subject; runInJob takes the last path segment of the
 * request URI, looks it up as a BsiXShortUrlMapping and sends a redirect when a mapping exists.
 */
package ch.local.crm.server.marketing.portal;

import ch.local.crm.server.persistence.orm.BsiXShortUrlMapping;

import com.drasavo.crm.server.core.marketing.portal.AbstractPortalServlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;

public class LcmShortUrlRedirectServlet extends AbstractPortalServlet {

  private static final long serialVersionUID = 1L;

  @Override
  protected void process(final HttpServletRequest req, final HttpServletResponse res) throws IOException {

    ServerJob job = new ServerJob("ActionHtmlProcessing", m_serverSession, m_subject) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        return runInJob(req, res);
      }

    };

    job.runNow(new NullProgressMonitor());

  }

  private IStatus runInJob(HttpServletRequest req, HttpServletResponse res) throws ProcessingException, IOException {
    BsiXShortUrlMapping mapping = BsiXShortUrlMapping.findByShortUrlPart(getShortUrlPart(req));
    if(mapping != null) {
      res.sendRedirect(mapping.getLongUrl());
      return Status.OK_STATUS;
    }
    // Without a mapping the job returns CANCEL_STATUS and nothing is written to the response.
    return Status.CANCEL_STATUS;
  }

  /**
   * getRequestURI excludes the query string, so /s/abc?x=1 yields abc, while a URI ending in a
   * slash yields an empty part.
   */
  private String getShortUrlPart(HttpServletRequest req) {
    String url = req.getRequestURI();
    if (!url.contains("/")) {
      return "";
    }
    return url.substring(url.lastIndexOf('/') + 1, url.length());
  }
}
