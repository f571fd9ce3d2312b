/*
 * Registered with priority 2000 so it can take precedence over the base JMS adapter service, and
 * overrides createMessageListener so that incoming JMS messages go to
 * LcmClusterSynchronizationMessageListener.
 */
package ch.local.crm.server.core.clustersync.internal;

import com.drasavo.crm.server.core.clustersync.internal.InternalClusterSynchronizationJmsAdapterServiceImpl;

import javax.jms.MessageListener;

import org.eclipse.scout.commons.annotations.Priority;

@Priority(2000f)
public class LcmInternalClusterSynchronizationJmsAdapterServiceImpl extends InternalClusterSynchronizationJmsAdapterServiceImpl {

  @SuppressWarnings("deprecation")
  @Override
  protected MessageListener createMessageListener() {
    return new LcmClusterSynchronizationMessageListener();
  }
}
