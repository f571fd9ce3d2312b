// Stand-in for the message broker the server nodes of a cluster share (the JMS server of the cluster synchronization): an embedded ActiveMQ broker, started by the launcher when the setting jms.broker.url is given.
package org.eclipse.equinox.launcher;

import org.apache.activemq.broker.BrokerService;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

final class JmsBroker {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(JmsBroker.class);

  private static BrokerService s_broker;

  private JmsBroker() {
  }

  /**
   * Serves the broker at the url (e.g. tcp://localhost:61616); it keeps no messages beyond its life.
   */
  static synchronized void start(String url) throws Exception {
    BrokerService broker = new BrokerService();
    broker.setBrokerName("crm-cluster");
    broker.setPersistent(false);
    broker.setUseJmx(false);
    broker.setUseShutdownHook(false);
    broker.addConnector(url);
    broker.start();
    broker.waitUntilStarted();
    s_broker = broker;
    LOG.info("JMS broker serves at " + url);
  }

  static synchronized void stop() throws Exception {
    if (s_broker != null) {
      s_broker.stop();
      s_broker.waitUntilStopped();
      s_broker = null;
    }
  }
}
