/*
 * Serializable-style message that bundles a user key with an agent id, a dn and an agent group so
 * the values can be handed to other nodes as an IClusterNotification. The constructor sets all
 * four final fields once, and the getters only read them back. toString lists all four values for
 * logging.
 */
package ch.local.crm.server.cti.clustersync;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.user.UserKey;

public class CtiRegisterAgentClusterNotification implements IClusterNotification {
  private static final long serialVersionUID = 1L;

  private final UserKey m_userKey;
  private final String m_agentId;
  private final String m_dn;
  private final String m_agentGroup;

  /**
   * No argument is checked, so nulls are stored as given and appear as "null" in toString, since
   * StringBuilder.append prints null that way.
   */
  public CtiRegisterAgentClusterNotification(UserKey userKey, String agentId, String dn, String agentGroup) {
    m_userKey = userKey;
    m_agentId = agentId;
    m_dn = dn;
    m_agentGroup = agentGroup;
  }

  public UserKey getUserKey() {
    return m_userKey;
  }

  public String getAgentId() {
    return m_agentId;
  }

  public String getDn() {
    return m_dn;
  }

  public String getAgentGroup() {
    return m_agentGroup;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("CtiRegisterAgentClusterNotification [m_userKey=").append(m_userKey).append(", m_agentId=").append(m_agentId).append(", m_dn=").append(m_dn).append(", m_agentGroup=").append(m_agentGroup).append("]");
    return builder.toString();
  }

}
