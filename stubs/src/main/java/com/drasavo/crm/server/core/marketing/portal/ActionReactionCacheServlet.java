// Stand-in for the host platform's ActionReactionCacheServlet: serves the cached pages of the reaction portal (setting <servlet class>#folder, default <tmp>/crm-reaction-cache).
package com.drasavo.crm.server.core.marketing.portal;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.scout.commons.ConfigIniUtility;

public class ActionReactionCacheServlet extends HttpServlet {
  private static final long serialVersionUID = 1L;

  @Override
  protected void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    handleHttpRequest(req, res);
  }

  @Override
  protected void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    handleHttpRequest(req, res);
  }

  /**
   * Answers 404; subclasses serve the files of {@link #getFolder()}.
   */
  protected void handleHttpRequest(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    res.sendError(HttpServletResponse.SC_NOT_FOUND);
  }

  /**
   * The cache folder: the setting "folder" of the servlet class (or of this class).
   */
  protected String getFolder() {
    for (Class<?> c = getClass(); c != HttpServlet.class; c = c.getSuperclass()) {
      String folder = ConfigIniUtility.getProperties(c).get("folder");
      if (folder != null) {
        return folder;
      }
    }
    return new File(System.getProperty("java.io.tmpdir"), "crm-reaction-cache").getPath();
  }

  /**
   * Sets content type, length and last-modified; answers 304 (and sets it) when the client's copy is not older.
   */
  protected int setResponseParameters(HttpServletRequest req, HttpServletResponse resp, String resourcePath, String contentType, long lastModified, int contentLength) {
    long ifModifiedSince = req.getDateHeader("If-Modified-Since");
    if (ifModifiedSince != -1 && lastModified > 0 && lastModified / 1000 <= ifModifiedSince / 1000) {
      resp.setStatus(HttpServletResponse.SC_NOT_MODIFIED);
      return HttpServletResponse.SC_NOT_MODIFIED;
    }
    if (contentType != null) {
      resp.setContentType(contentType);
    }
    if (lastModified > 0) {
      resp.setDateHeader("Last-Modified", lastModified);
    }
    if (contentLength >= 0) {
      resp.setContentLength(contentLength);
    }
    return HttpServletResponse.SC_OK;
  }
}
