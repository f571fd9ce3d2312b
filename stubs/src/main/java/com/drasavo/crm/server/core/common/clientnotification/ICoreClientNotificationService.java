// Stand-in for the host platform's ICoreClientNotificationService: queues notifications for the clients of the sessions a filter accepts.
package com.drasavo.crm.server.core.common.clientnotification;

import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.IService;

public interface ICoreClientNotificationService extends IService {

  void putNotification(IClientNotification notification, IClientNotificationFilter filter);
}
