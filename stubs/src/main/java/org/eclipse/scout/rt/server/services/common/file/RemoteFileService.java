// Stand-in for the framework's RemoteFileService: the folder of the server's files (settings: <class>#rootPath).
package org.eclipse.scout.rt.server.services.common.file;

import org.eclipse.scout.service.AbstractService;

public class RemoteFileService extends AbstractService {
  private String m_rootPath;

  public String getRootPath() {
    return m_rootPath;
  }

  public void setRootPath(String rootPath) {
    m_rootPath = rootPath;
  }
}
