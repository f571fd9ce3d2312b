// Stand-in for the host platform's ProcessDefinitionCacheChangedClusterNotification: the process definitions changed on another node.
package com.drasavo.crm.server.core.process.cache;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

public class ProcessDefinitionCacheChangedClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;
}
