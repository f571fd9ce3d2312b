// Stand-in for the framework's SingleUserFilter: a client notification for the sessions of one user (by user id), valid for the given time (ms).
package org.eclipse.scout.rt.server.services.common.clientnotification;

import org.eclipse.scout.rt.server.IServerSession;
import org.eclipse.scout.rt.server.ThreadContext;

public class SingleUserFilter extends AllUserFilter {
  private final String m_userId;

  public SingleUserFilter(String userId, long timeout) {
    super(timeout);
    m_userId = userId;
  }

  public String getUserId() {
    return m_userId;
  }

  @Override
  public boolean accept() {
    IServerSession session = ThreadContext.getServerSession();
    return session != null && m_userId != null && m_userId.equalsIgnoreCase(session.getUserId());
  }
}
