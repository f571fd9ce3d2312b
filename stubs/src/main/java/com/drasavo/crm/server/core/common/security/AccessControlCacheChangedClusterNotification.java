// Stand-in for the host platform's AccessControlCacheChangedClusterNotification: the permissions of these users changed on another node.
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

public class AccessControlCacheChangedClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

  private final String[] m_userIds;

  public AccessControlCacheChangedClusterNotification(String... userIds) {
    m_userIds = userIds;
  }

  public String[] getUserIds() {
    return m_userIds;
  }
}
