// Stand-in for the host platform's ActionReactionFileService: serves the files of the reaction portal cache from a folder on this machine.
package com.drasavo.crm.server.core.marketing.portal.internal;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;

/**
 * The root path is per thread (each request sets the folder of its servlet); file paths are taken as given (the cache
 * stores them URL-encoded); a path leaving the root is refused.
 */
public class ActionReactionFileService extends AbstractService implements IActionReactionFileService {
  private final ThreadLocal<String> m_rootPath = new ThreadLocal<String>();

  @Override
  public void setRootPath(String rootPath) {
    m_rootPath.set(rootPath);
  }

  @Override
  public RemoteFile getRemoteFileHeader(RemoteFile spec) throws ProcessingException {
    File f = resolve(spec);
    RemoteFile header = new RemoteFile(spec.getDirectory(), spec.getName(), f.lastModified());
    header.setExists(f.isFile());
    if (f.isFile()) {
      header.setContentLength((int) f.length());
      header.setContentType(URLConnection.guessContentTypeFromName(f.getName()));
    }
    return header;
  }

  @Override
  public void streamRemoteFile(RemoteFile spec, OutputStream out) throws ProcessingException {
    try {
      Files.copy(resolve(spec).toPath(), out);
    }
    catch (IOException e) {
      throw new ProcessingException("cannot read " + spec.getPath(), e);
    }
  }

  private File resolve(RemoteFile spec) throws ProcessingException {
    String root = m_rootPath.get();
    if (root == null) {
      throw new ProcessingException("no root path set");
    }
    try {
      File rootDir = new File(root).getCanonicalFile();
      File f = new File(rootDir, spec.getPath()).getCanonicalFile();
      if (!f.toPath().startsWith(rootDir.toPath())) {
        throw new ProcessingException("path outside of the root: " + spec.getPath());
      }
      return f;
    }
    catch (IOException e) {
      throw new ProcessingException("cannot resolve " + spec.getPath(), e);
    }
  }
}
