// Stand-in for the host platform's ClusterSynchronizationProcessService: names this node, starts the JMS adapter that exchanges changes with other nodes and publishes this node's notifications through it (without one registered and configured, this node is the only one).
package com.drasavo.crm.server.core.clustersync;

import com.drasavo.crm.server.core.clustersync.internal.ClusterSynchronizationMessageListener;
import com.drasavo.crm.server.core.clustersync.internal.InternalClusterSynchronizationJmsAdapterServiceImpl;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;

import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ClusterSynchronizationProcessService extends AbstractService implements IClusterSynchronizationProcessService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ClusterSynchronizationProcessService.class);

  private final String m_nodeId = createNodeId();
  private volatile boolean m_initialized;

  /**
   * Host name and process id, e.g. "srv1:4711".
   */
  private static String createNodeId() {
    String host;
    try {
      host = InetAddress.getLocalHost().getHostName();
    }
    catch (UnknownHostException e) {
      host = "localhost";
    }
    return host + ":" + ManagementFactory.getRuntimeMXBean().getName().split("@")[0];
  }

  @Override
  public String getClusterNodeId() {
    return m_nodeId;
  }

  @Override
  public void initClusterSynchronization() throws ProcessingException {
    if (!m_initialized) {
      m_initialized = true;
      // the JMS adapter starts listening to the other nodes when it is made (it stays off unless configured)
      if (SERVICES.getService(InternalClusterSynchronizationJmsAdapterServiceImpl.class) == null) {
        LOG.info("Cluster synchronization: node " + m_nodeId + " is the only node");
      }
    }
  }

  /**
   * Sends the notification to the other nodes. A change that replays a notification of another node
   * sends nothing (every node got that one already).
   */
  public void publishNotification(IClusterNotification notification) throws ProcessingException {
    InternalClusterSynchronizationJmsAdapterServiceImpl adapter = SERVICES.getService(InternalClusterSynchronizationJmsAdapterServiceImpl.class);
    if (adapter == null || ClusterSynchronizationMessageListener.isReplaying()) {
      return;
    }
    try {
      adapter.publishNotification(notification);
    }
    catch (Exception e) {
      throw new ProcessingException("cannot publish the cluster notification " + notification, e);
    }
  }
}
