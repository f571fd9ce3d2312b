// Stand-in for the host platform's SchedulerClusterNotification: the scheduled jobs changed on another node.
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

public class SchedulerClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;
}
