// Stand-in for the framework's AllUserFilter: a client notification for every user, valid for the given time (ms).
package org.eclipse.scout.rt.server.services.common.clientnotification;

public class AllUserFilter implements IClientNotificationFilter {
  private final long m_validUntil;

  public AllUserFilter(long timeout) {
    m_validUntil = System.currentTimeMillis() + timeout;
  }

  @Override
  public boolean isActive() {
    return System.currentTimeMillis() < m_validUntil;
  }

  @Override
  public boolean accept() {
    return true;
  }
}
