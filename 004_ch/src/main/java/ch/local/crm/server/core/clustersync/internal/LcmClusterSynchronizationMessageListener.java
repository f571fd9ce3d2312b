/*
 * Extends the cluster synchronization message listener so that each incoming put-notification
 * message becomes a runnable that applies the change on this node.
 * getClusterNotificationSuRunnable checks the notification's runtime type with a chain of
 * instanceof tests. It wraps the notification in the matching runnable together with the user id
 * and cluster node id that came with the message, and returns that runnable to the inherited
 * listener code. The three nested runnables handle the CTI notifications of this module by calling
 * ILcmStatusCtiService. They turn any Throwable into an ERROR status instead of letting it
 * propagate.
 */
package ch.local.crm.server.core.clustersync.internal;

import ch.local.crm.server.cti.clustersync.CtiRegisterAgentClusterNotification;
import ch.local.crm.server.cti.clustersync.CtiResetClusterNotification;
import ch.local.crm.server.cti.clustersync.UserLastSeenClusterNotification;
import ch.local.crm.shared.cti.services.ILcmStatusCtiService;

import com.drasavo.crm.server.core.clustersync.internal.ClusterSynchronizationMessageListener;
import com.drasavo.crm.server.core.clustersync.internal.PutClusterNotificationMessage;
import com.drasavo.crm.server.core.common.cache.PartitionedItemChangedClusterNotification;
import com.drasavo.crm.server.core.common.clientnotification.ClientNotificationClusterNotification;
import com.drasavo.crm.server.core.common.file.RemoteFileChangedClusterNotification;
import com.drasavo.crm.server.core.common.security.AccessControlCacheChangedClusterNotification;
import com.drasavo.crm.server.core.common.security.UserMapCacheChangedClusterNotification;
import com.drasavo.crm.server.core.process.cache.ProcessDefinitionCacheChangedClusterNotification;
import com.drasavo.crm.server.core.scheduler.SchedulerClusterNotification;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmClusterSynchronizationMessageListener extends ClusterSynchronizationMessageListener {
  /**
   * The logger is obtained for the base listener class, so these entries are written under that
   * class's logging category.
   */
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ClusterSynchronizationMessageListener.class);

  @Override
  protected AbstractNotificationSuRunnable<?> getClusterNotificationSuRunnable(String changedUserId, String changedClusterNodeId, PutClusterNotificationMessage msgContent) throws ProcessingException {
    // The guard stops the message string from being built when trace logging is off.
    if (LOG.isTraceEnabled()) {
      LOG.trace("getClusterNotificationJob notification: [" + msgContent.getNotification() + "]");
    }
    // A message without a notification yields no runnable, so there is nothing to execute.
    if (msgContent.getNotification() == null) {
      return null;
    }
    // The first instanceof test that matches decides the runnable, so a notification class that
    // extends one tested earlier would be handled by the earlier branch.
    if (msgContent.getNotification() instanceof AccessControlCacheChangedClusterNotification) {
      AccessControlCacheChangedClusterNotification n = (AccessControlCacheChangedClusterNotification) msgContent.getNotification();
      // Unlike the other branches, the access control runnable also receives the ids of the users
      // whose access data changed, taken from the notification.
      return new AccessControlCacheChangedClusterNotificationSuRunnable(changedUserId, changedClusterNodeId, n, n.getUserIds());
    }
    if (msgContent.getNotification() instanceof UserMapCacheChangedClusterNotification) {
      UserMapCacheChangedClusterNotification n = (UserMapCacheChangedClusterNotification) msgContent.getNotification();
      return new UserMapCacheChangedClusterNotificationSuRunnable(changedUserId, changedClusterNodeId, n);
    }
    if (msgContent.getNotification() instanceof RemoteFileChangedClusterNotification) {
      return new RemoteFileChangedNotificationSuRunnable(changedUserId, changedClusterNodeId, (RemoteFileChangedClusterNotification) msgContent.getNotification());
    }
    if (msgContent.getNotification() instanceof PartitionedItemChangedClusterNotification) {
      return new PartitionItemChangedNotificationSuRunnable(changedUserId, changedClusterNodeId, (PartitionedItemChangedClusterNotification) msgContent.getNotification());
    }
    if (msgContent.getNotification() instanceof SchedulerClusterNotification) {
      return new SchedulerNotificationSuRunnable(changedUserId, changedClusterNodeId, (SchedulerClusterNotification) msgContent.getNotification());
    }
    if (msgContent.getNotification() instanceof ClientNotificationClusterNotification) {
      return new ClientNotificationNotificationSuRunnable(changedUserId, changedClusterNodeId, (ClientNotificationClusterNotification) msgContent.getNotification());
    }
    if (msgContent.getNotification() instanceof ProcessDefinitionCacheChangedClusterNotification) {
      return new ProcessDefinitionCacheChangedNotificationSuRunnable(changedUserId, changedClusterNodeId, (ProcessDefinitionCacheChangedClusterNotification) msgContent.getNotification());
    }
    // The remaining three types come from this module's CTI package and map to the nested
    // runnables below.
    if (msgContent.getNotification() instanceof CtiRegisterAgentClusterNotification) {
      return new CtiRegisterAgentNotificationSuRunnable(changedUserId, changedClusterNodeId, (CtiRegisterAgentClusterNotification) msgContent.getNotification());
    }
    if (msgContent.getNotification() instanceof UserLastSeenClusterNotification) {
      return new UserLastSeenNotificationSuRunnable(changedUserId, changedClusterNodeId, (UserLastSeenClusterNotification) msgContent.getNotification());
    }
    if (msgContent.getNotification() instanceof CtiResetClusterNotification) {
      return new CtiResetNotificationSuRunnable(changedUserId, changedClusterNodeId, (CtiResetClusterNotification) msgContent.getNotification());
    }

    // An unrecognized type is logged as an error and gives null, the same result as a missing
    // notification.
    LOG.error("Unknown cluster notification: " + msgContent.getNotification());
    return null;
  }

  /**
   * Registers the agent with the CTI status service on this node, using the user key, agent id, dn
   * and agent group carried by the notification.
   */
  protected class CtiRegisterAgentNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<CtiRegisterAgentClusterNotification> {
    public CtiRegisterAgentNotificationSuRunnable(String changedUserId, String changedClusterNodeId, CtiRegisterAgentClusterNotification notification) {
      super("CtiRegisterAgentClusterNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(CtiRegisterAgentClusterNotification notification) throws ProcessingException {
      // Catching Throwable, not only ProcessingException, means a failed service lookup or a
      // runtime error in register is reported as an ERROR status rather than thrown.
      try {
        SERVICES.getService(ILcmStatusCtiService.class).register(
            notification.getUserKey(),
            notification.getAgentId(),
            notification.getDn(),
            notification.getAgentGroup());
        return Status.OK_STATUS;
      }
      catch (Throwable t) {
        LOG.error("Unable to synchronize CtiRegisterAgentClusterNotification " + notification, t);
        // The status carries the plugin id "ch.local.crm.server.core" and the original throwable,
        // so callers of processNotification can inspect the cause.
        return new Status(IStatus.ERROR, "ch.local.crm.server.core", "Unable to synchronize CtiRegisterAgentClusterNotification " + notification, t);
      }
    }
  }

  /**
   * Passes the notification's map of last-seen values to the CTI status service in one call, so
   * this node's agent timestamps are updated together.
   */
  protected class UserLastSeenNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<UserLastSeenClusterNotification> {
    public UserLastSeenNotificationSuRunnable(String changedUserId, String changedClusterNodeId, UserLastSeenClusterNotification notification) {
      super("CtiRegisterAgentClusterNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(UserLastSeenClusterNotification notification) throws ProcessingException {
      try {
        SERVICES.getService(ILcmStatusCtiService.class).updateAgentLastSeenTimestamps(notification.getLastSeenMap());
        return Status.OK_STATUS;
      }
      catch (Throwable t) {
        LOG.error("Unable to synchronize UserLastSeenNotificationSuRunnable " + notification, t);
        return new Status(IStatus.ERROR, "ch.local.crm.server.core", "Unable to synchronize UserLastSeenNotificationSuRunnable " + notification, t);
      }
    }
  }  
  /**
   * Resets CTI state on this node, either for a single agent or for the whole server connection,
   * depending on whether the notification names a user.
   */
  protected class CtiResetNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<CtiResetClusterNotification> {
    public CtiResetNotificationSuRunnable(String changedUserId, String changedClusterNodeId, CtiResetClusterNotification notification) {
      super("CtiResetNotificationSuRunnable", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(CtiResetClusterNotification notification) throws ProcessingException {
      try {
        // Example: a notification whose user key is 42 calls resetAgentInternal(42), while one
        // with a null user key calls resetServerConnectionInternal instead.
        if (notification.getUserKey()!=null) {
          SERVICES.getService(ILcmStatusCtiService.class).resetAgentInternal(notification.getUserKey());
        }
        else {
          SERVICES.getService(ILcmStatusCtiService.class).resetServerConnectionInternal();
        }
        return Status.OK_STATUS;
      }
      catch (Throwable t) {
        LOG.error("Unable to synchronize UserLastSeenNotificationSuRunnable " + notification, t);
        return new Status(IStatus.ERROR, "ch.local.crm.server.core", "Unable to synchronize UserLastSeenNotificationSuRunnable " + notification, t);
      }
    }
  }
  
}
