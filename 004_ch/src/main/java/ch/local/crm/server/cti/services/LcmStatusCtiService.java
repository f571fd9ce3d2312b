package ch.local.crm.server.cti.services;

import ch.local.crm.server.cti.clustersync.CtiRegisterAgentClusterNotification;
import ch.local.crm.server.cti.clustersync.CtiResetClusterNotification;
import ch.local.crm.server.cti.clustersync.UserLastSeenClusterNotification;
import ch.local.crm.shared.cti.services.ILcmStatusCtiService;

import com.drasavo.crm.server.core.clustersync.ClusterSynchronizationProcessService;
import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

/**
 * Keeps the CTI agents registered (agent id, dn and agent group per user) and the time each agent
 * was last seen. Each change is sent to the other nodes as a cluster notification; the cluster
 * listener replays those of other nodes here, so every node knows the same agents.
 */
public class LcmStatusCtiService extends AbstractService implements ILcmStatusCtiService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmStatusCtiService.class);

  /**
   * ConcurrentHashMap accepts no null keys or values, hence the null checks before each put and
   * merge.
   */
  private final Map<UserKey, Agent> m_agents = new ConcurrentHashMap<UserKey, Agent>();
  private final Map<UserKey, Long> m_lastSeen = new ConcurrentHashMap<UserKey, Long>();

  @Override
  public void register(UserKey userKey, String agentId, String dn, String agentGroup) throws ProcessingException {
    if (userKey == null) {
      return;
    }
    // A second registration of the same user replaces the earlier agent and its last-seen time.
    m_agents.put(userKey, new Agent(agentId, dn, agentGroup));
    m_lastSeen.put(userKey, System.currentTimeMillis());
    LOG.info("CTI agent " + agentId + " (dn " + dn + ", group " + agentGroup + ") registered for user " + userKey);
    // This is published after the local change and carries the same values, so other nodes store
    // the same agent.
    publish(new CtiRegisterAgentClusterNotification(userKey, agentId, dn, agentGroup));
  }

  @Override
  public void updateAgentLastSeenTimestamps(Map<UserKey, Long> lastSeenMap) throws ProcessingException {
    if (lastSeenMap == null) {
      return;
    }
    for (Map.Entry<UserKey, Long> e : lastSeenMap.entrySet()) {
      // These entries are skipped because ConcurrentHashMap.merge throws on a null key or value.
      if (e.getKey() == null || e.getValue() == null) {
        continue;
      }
      // the later time wins, so an old message does not move an agent back
      m_lastSeen.merge(e.getKey(), e.getValue(), Math::max);
    }
    // All entries are published, including those skipped above. The copy keeps later changes to
    // the caller's map out of the notification.
    publish(new UserLastSeenClusterNotification(new HashMap<UserKey, Long>(lastSeenMap)));
  }

  @Override
  public void resetAgent(UserKey userKey) throws ProcessingException {
    resetAgentInternal(userKey);
    publish(new CtiResetClusterNotification(userKey));
  }

  /**
   * The Internal variants change only this node and publish nothing, so replaying a notification
   * does not send it out again.
   */
  @Override
  public void resetAgentInternal(UserKey userKey) {
    if (userKey == null) {
      return;
    }
    Agent agent = m_agents.remove(userKey);
    m_lastSeen.remove(userKey);
    LOG.info("CTI agent " + (agent != null ? agent.m_agentId : null) + " of user " + userKey + " reset");
  }

  @Override
  public void resetServerConnection() throws ProcessingException {
    resetServerConnectionInternal();
    publish(new CtiResetClusterNotification());
  }

  @Override
  public void resetServerConnectionInternal() {
    // the connection to the CTI server is opened again by the next registration; all agents
    // registered over the old one are gone
    LOG.info("CTI server connection reset: " + m_agents.size() + " agent(s) unregistered");
    m_agents.clear();
    m_lastSeen.clear();
  }

  private static void publish(IClusterNotification notification) throws ProcessingException {
    // Without the cluster service, the change stays on this node only.
    ClusterSynchronizationProcessService cluster = SERVICES.getService(ClusterSynchronizationProcessService.class);
    if (cluster != null) {
      cluster.publishNotification(notification);
    }
  }

  private static final class Agent {
    private final String m_agentId;
    private final String m_dn;
    private final String m_agentGroup;

    private Agent(String agentId, String dn, String agentGroup) {
      m_agentId = agentId;
      m_dn = dn;
      m_agentGroup = agentGroup;
    }
  }
}
