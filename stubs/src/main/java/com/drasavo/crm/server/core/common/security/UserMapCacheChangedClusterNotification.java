// Stand-in for the host platform's UserMapCacheChangedClusterNotification: the users (ids, names) changed on another node.
package com.drasavo.crm.server.core.common.security;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

public class UserMapCacheChangedClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;
}
