// Stand-in for the host platform's JMS adapter of the cluster synchronization: listens on the cluster topic and publishes this node's notifications there (JNDI settings <class>#initialContextFactory, #providerUrl, #jndiProperties (key=value,...), #connectionFactoryJndiName and #topicJndiName); with no names set, cluster synchronization over JMS stays off.
package com.drasavo.crm.server.core.clustersync.internal;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;

import java.util.Hashtable;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;
import org.osgi.framework.ServiceRegistration;

public class InternalClusterSynchronizationJmsAdapterServiceImpl extends AbstractService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(InternalClusterSynchronizationJmsAdapterServiceImpl.class);

  private String m_initialContextFactory;
  private String m_providerUrl;
  private String m_jndiProperties;
  private String m_connectionFactoryJndiName;
  private String m_topicJndiName;
  private Connection m_connection;
  private Session m_producerSession;
  private MessageProducer m_producer;

  public void setInitialContextFactory(String initialContextFactory) {
    m_initialContextFactory = initialContextFactory;
  }

  public void setProviderUrl(String providerUrl) {
    m_providerUrl = providerUrl;
  }

  public void setJndiProperties(String jndiProperties) {
    m_jndiProperties = jndiProperties;
  }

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
      Hashtable<String, String> env = new Hashtable<String, String>();
      if (m_initialContextFactory != null) {
        env.put(Context.INITIAL_CONTEXT_FACTORY, m_initialContextFactory);
      }
      if (m_providerUrl != null) {
        env.put(Context.PROVIDER_URL, m_providerUrl);
      }
      if (m_jndiProperties != null) {
        for (String p : m_jndiProperties.split(",")) {
          int i = p.indexOf('=');
          if (i > 0) {
            env.put(p.substring(0, i).trim(), p.substring(i + 1).trim());
          }
        }
      }
      InitialContext ctx = new InitialContext(env);
      Topic topic = (Topic) ctx.lookup(m_topicJndiName);
      Connection connection = ((ConnectionFactory) ctx.lookup(m_connectionFactoryJndiName)).createConnection();
      synchronized (this) {
        m_connection = connection;
        connection.setExceptionListener(e -> {
          LOG.warn("Cluster synchronization lost its connection: " + e.getMessage());
          close();
        });
        connection.createSession(false, Session.AUTO_ACKNOWLEDGE).createConsumer(topic).setMessageListener(createMessageListener());
        m_producerSession = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        m_producer = m_producerSession.createProducer(topic);
        connection.start();
      }
      LOG.info("Cluster synchronization listens on " + m_topicJndiName + " at " + m_providerUrl);
    }
    catch (Exception e) {
      LOG.warn("Cluster synchronization over JMS could not be started, this node works alone: " + e);
      close();
    }
  }

  protected MessageListener createMessageListener() {
    return new ClusterSynchronizationMessageListener();
  }

  /**
   * Sends the notification to the other nodes, with the user of the current session and this node
   * as its origin (nothing without a connection).
   */
  public synchronized void publishNotification(IClusterNotification notification) throws JMSException {
    if (m_producer == null) {
      return;
    }
    ObjectMessage message = m_producerSession.createObjectMessage(new PutClusterNotificationMessage(notification));
    AbstractCoreServerSession session = AbstractCoreServerSession.get();
    message.setStringProperty(ClusterSynchronizationMessageListener.PROP_USER_ID, session != null ? session.getUserId() : null);
    message.setStringProperty(ClusterSynchronizationMessageListener.PROP_CLUSTER_NODE_ID, SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId());
    m_producer.send(message);
  }

  private synchronized void close() {
    if (m_connection != null) {
      try {
        m_connection.close();
      }
      catch (JMSException e) {
        LOG.debug("closing the cluster connection", e);
      }
    }
    m_connection = null;
    m_producerSession = null;
    m_producer = null;
  }
}
