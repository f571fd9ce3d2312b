// Stand-in for the host platform's ClientNotificationClusterNotification: a client notification put on another node, to be given to the clients of this node as well.
package com.drasavo.crm.server.core.common.clientnotification;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;

import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;

public class ClientNotificationClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

  private final IClientNotification m_notification;
  private final IClientNotificationFilter m_filter;

  public ClientNotificationClusterNotification(IClientNotification notification, IClientNotificationFilter filter) {
    m_notification = notification;
    m_filter = filter;
  }

  public IClientNotification getNotification() {
    return m_notification;
  }

  public IClientNotificationFilter getFilter() {
    return m_filter;
  }
}
