// Stand-in for the host platform's PutClusterNotificationMessage: the content of a cluster synchronization message, one notification.
package com.drasavo.crm.server.core.clustersync.internal;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

import java.io.Serializable;

public class PutClusterNotificationMessage implements Serializable {
  private static final long serialVersionUID = 1L;

  private final IClusterNotification m_notification;

  public PutClusterNotificationMessage(IClusterNotification notification) {
    m_notification = notification;
  }

  public IClusterNotification getNotification() {
    return m_notification;
  }
}
