// Stand-in for the host platform's JMS adapter of the cluster synchronization: listens on the cluster topic (JNDI names from the settings <class>#connectionFactoryJndiName and #topicJndiName); with no names set, cluster synchronization over JMS stays off.
package com.drasavo.crm.server.core.clustersync.internal;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.InitialContext;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.osgi.framework.ServiceRegistration;

public class InternalClusterSynchronizationJmsAdapterServiceImpl extends AbstractService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(InternalClusterSynchronizationJmsAdapterServiceImpl.class);

  private String m_connectionFactoryJndiName;
  private String m_topicJndiName;
  private Connection m_connection;

  public void setConnectionFactoryJndiName(String connectionFactoryJndiName) {
    m_connectionFactoryJndiName = connectionFactoryJndiName;
  }

  public void setTopicJndiName(String topicJndiName) {
    m_topicJndiName = topicJndiName;
  }

  @Override
  public void initializeService(ServiceRegistration registration) {
    super.initializeService(registration);
    if (m_connectionFactoryJndiName == null || m_topicJndiName == null) {
      LOG.info("Cluster synchronization over JMS is off (no connection factory and topic configured)");
      return;
    }
    try {
      InitialContext ctx = new InitialContext();
      m_connection = ((ConnectionFactory) ctx.lookup(m_connectionFactoryJndiName)).createConnection();
      Session session = m_connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      session.createConsumer((Topic) ctx.lookup(m_topicJndiName)).setMessageListener(createMessageListener());
      m_connection.start();
      LOG.info("Cluster synchronization listens on " + m_topicJndiName);
    }
    catch (Exception e) {
      LOG.error("Cluster synchronization over JMS could not be started", e);
    }
  }

  protected MessageListener createMessageListener() {
    return new ClusterSynchronizationMessageListener();
  }
}
