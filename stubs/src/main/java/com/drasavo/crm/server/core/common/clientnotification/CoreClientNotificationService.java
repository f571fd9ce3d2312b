// Stand-in for the host platform's client notification service: keeps each notification with its filter until the filter times out (no desktop client fetches them in this server).
package com.drasavo.crm.server.core.common.clientnotification;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.AbstractService;

public class CoreClientNotificationService extends AbstractService implements ICoreClientNotificationService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreClientNotificationService.class);

  private final Map<IClientNotification, IClientNotificationFilter> m_queue = new LinkedHashMap<IClientNotification, IClientNotificationFilter>();

  @Override
  public synchronized void putNotification(IClientNotification notification, IClientNotificationFilter filter) {
    for (Iterator<IClientNotificationFilter> it = m_queue.values().iterator(); it.hasNext();) {
      if (!it.next().isActive()) {
        it.remove();
      }
    }
    m_queue.put(notification, filter);
    LOG.debug("client notification queued: " + notification);
  }
}
