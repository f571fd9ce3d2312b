// Stand-in for the host platform's RemoteFileChangedClusterNotification: a file of the server's file folder changed on another node.
package com.drasavo.crm.server.core.common.file;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

public class RemoteFileChangedClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

  private final String m_path;

  public RemoteFileChangedClusterNotification(String path) {
    m_path = path;
  }

  public String getPath() {
    return m_path;
  }

  @Override
  public String toString() {
    return "RemoteFileChangedClusterNotification[" + m_path + "]";
  }
}
