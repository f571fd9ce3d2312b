// Stand-in for the host platform's client notification service: keeps each notification with its filter until the filter times out, and gives it once to each session the filter accepts (with that session's next service tunnel call).
package com.drasavo.crm.server.core.common.clientnotification;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.rt.server.services.common.clientnotification.IClientNotificationFilter;
import org.eclipse.scout.rt.shared.services.common.clientnotification.IClientNotification;
import org.eclipse.scout.service.AbstractService;

public class CoreClientNotificationService extends AbstractService implements ICoreClientNotificationService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(CoreClientNotificationService.class);

  private final Map<IClientNotification, IClientNotificationFilter> m_queue = new LinkedHashMap<IClientNotification, IClientNotificationFilter>();
  /** per notification, the sessions that have got it */
  private final Map<IClientNotification, Set<IServerSession>> m_consumed = new WeakHashMap<IClientNotification, Set<IServerSession>>();

  @Override
  public synchronized void putNotification(IClientNotification notification, IClientNotificationFilter filter) {
    removeInactive();
    m_queue.put(notification, filter);
    LOG.debug("client notification queued: " + notification);
  }

  @Override
  public synchronized Set<IClientNotification> getNextNotifications() {
    removeInactive();
    Set<IClientNotification> next = new LinkedHashSet<IClientNotification>();
    IServerSession session = ThreadContext.getServerSession();
    for (Map.Entry<IClientNotification, IClientNotificationFilter> e : m_queue.entrySet()) {
      if (session != null && e.getValue().accept()) {
        Set<IServerSession> consumed = m_consumed.computeIfAbsent(e.getKey(), n -> Collections.newSetFromMap(new WeakHashMap<IServerSession, Boolean>()));
        if (consumed.add(session)) {
          next.add(e.getKey());
        }
      }
    }
    return next;
  }

  private void removeInactive() {
    for (Iterator<IClientNotificationFilter> it = m_queue.values().iterator(); it.hasNext();) {
      if (!it.next().isActive()) {
        it.remove();
      }
    }
  }
}
