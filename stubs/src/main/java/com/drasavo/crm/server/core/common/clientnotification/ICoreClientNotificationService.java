// Stand-in for the host platform's ICoreClientNotificationService: queues notifications for the clients of the sessions a filter accepts.
package com.drasavo.crm.server.core.common.clientnotification;

import java.util.Set;

import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.IService;

public interface ICoreClientNotificationService extends IService {

  void putNotification(IClientNotification notification, IClientNotificationFilter filter);

  /**
   * The notifications for the session of the current server job that it has not got yet.
   */
  Set<IClientNotification> getNextNotifications();
}
