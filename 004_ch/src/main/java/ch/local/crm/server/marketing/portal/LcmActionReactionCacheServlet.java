/*
 * Serves action reaction files from the folder returned by getFolder, through the action reaction
 * file service. handleHttpRequest turns the request into one candidate file name, or into a list
 * of default index names for a directory path. It then tries writeResource on each name until one
 * is served, and otherwise answers 404.
 */
package ch.local.crm.server.marketing.portal;

import com.drasavo.crm.server.core.marketing.portal.ActionReactionCacheServlet;
import com.drasavo.crm.server.core.marketing.portal.internal.IActionReactionFileService;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.scout.commons.IOUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.SERVICES;

public class LcmActionReactionCacheServlet extends ActionReactionCacheServlet {

  private static final long serialVersionUID = 1L;

  protected void handleHttpRequest(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    String pathInfo = "";
    // A part parameter takes precedence over the request path. When the path is used, its leading
    // slash is dropped, and whichever source applies is URL-encoded.
    String part = req.getParameter("part");
    if (part != null) {
      // the part is url encoded to get the file name
      pathInfo = IOUtility.urlEncode(part);
    }
    else if (req.getPathInfo() != null && req.getPathInfo().length() > 1) {
      pathInfo = req.getPathInfo().substring(1);
      pathInfo = IOUtility.urlEncode(pathInfo);
    }
    
    // Only the last encoded slash is turned back into a slash, and only when it is past position
    // 0. For example, a%2Fb%2Fc.html becomes a%2Fb/c.html, and dir%2F becomes dir/, which the
    // directory check below then detects.
    int lastSlashInUrlPath = pathInfo.lastIndexOf("%2F",pathInfo.length() - 1);
    if(lastSlashInUrlPath > 0){
      pathInfo = pathInfo.substring(0,lastSlashInUrlPath) + "/" + pathInfo.substring(lastSlashInUrlPath + 3); 
    }
    

    List<String> fileList = Arrays.asList(pathInfo);
    // An empty path, or one ending in a slash with backslashes counted as slashes, is treated as a
    // directory. It is tried against six default names in order, so dir/ tries dir/index.html
    // first, and an empty path uses the prefix /.
    if (StringUtility.isNullOrEmpty(pathInfo) || pathInfo.replaceAll("\\\\", "/").endsWith("/")) {
      String prefix = "/";
      if (pathInfo.replaceAll("\\\\", "/").endsWith("/")) {
        prefix = pathInfo.replaceAll("\\\\", "/");
      }
      fileList = Arrays.asList(prefix + "index.html", prefix + "index.htm", prefix + "default.html", prefix + "default.htm", prefix + "index.jsp", prefix + "index.php");
    }
    try {
      boolean success = false;
      Iterator<String> it2 = fileList.iterator();
      // Stops at the first name that writeResource reports as served.
      while (!success && it2.hasNext()) {
        String fileName = it2.next();
        success = writeResource(req, res, fileName);
      }
      if (!success) {
        res.sendError(HttpServletResponse.SC_NOT_FOUND, pathInfo);
      }
    }
    catch (Throwable ex) {
      // a connection reset by the client is ignored
      if (ex.toString().indexOf("Connection reset by peer: socket write error") < 0) {
        // real exception
        res.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
      }
    }
  }

  private boolean writeResource(HttpServletRequest req, HttpServletResponse resp,
                                String resourcePath) throws ProcessingException, IOException {
    IActionReactionFileService rfs = SERVICES.getService(IActionReactionFileService.class);
    // The root folder is set on the service on every call, before the file header is looked up.
    rfs.setRootPath(getFolder());
    RemoteFile spec = new RemoteFile(resourcePath == null ? null : resourcePath, -1);
    RemoteFile remoteFile = rfs.getRemoteFileHeader(spec);
    if (!remoteFile.exists()) {
      return false;
    }
    long lastModified = remoteFile.getLastModified();
    int contentLength = remoteFile.getContentLength();
    // When the response setup reports not modified, the file counts as served and its content is
    // not streamed.
    if (setResponseParameters(req, resp, resourcePath, remoteFile.getContentType(), lastModified, contentLength) == HttpServletResponse.SC_NOT_MODIFIED) {
      return true;
    }
    rfs.streamRemoteFile(remoteFile, resp.getOutputStream());
    return true;
  }

}
