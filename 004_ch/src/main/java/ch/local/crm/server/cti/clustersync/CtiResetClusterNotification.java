/*
 * Cluster notification that carries at most one user key. getUserKey returns whatever key was
 * passed in, or null when the no-argument constructor was used.
 */
package ch.local.crm.server.cti.clustersync;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.user.UserKey;

public class CtiResetClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

  private final UserKey m_userKey;

  /**
   * Delegates with null, so a reset built this way has no user key and toString prints
   * m_userKey=null.
   */
  public CtiResetClusterNotification() {
    this(null);
  }

  public CtiResetClusterNotification(UserKey userKey) {
    m_userKey = userKey;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("CtiResetClusterNotification [m_userKey=").append(m_userKey).append("]");
    return builder.toString();
  }

}
