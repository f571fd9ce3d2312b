/*
 * Cluster notification that carries a map from user key to a Long value and exposes it through
 * getLastSeenMap and toString.
 */
package ch.local.crm.server.cti.clustersync;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Map;

public class UserLastSeenClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

  private final Map<UserKey, Long> m_lastSeenMap;

  /**
   * The map is kept by reference and not copied, so later changes the caller makes to it show
   * through getLastSeenMap and toString.
   */
  public UserLastSeenClusterNotification(Map<UserKey, Long> lastSeenMap) {
    m_lastSeenMap = lastSeenMap;
  }

  public Map<UserKey, Long> getLastSeenMap() {
    return m_lastSeenMap;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("UserLastSeenClusterNotification [m_lastSeenMap=").append(m_lastSeenMap).append("]");
    return builder.toString();
  }

}
