// Stand-in for the host platform's ClusterSynchronizationMessageListener: takes the notifications other server nodes send over JMS and applies each on this node in a super user job.
package com.drasavo.crm.server.core.clustersync.internal;

import com.drasavo.crm.server.core.clustersync.IClusterNotification;
import com.drasavo.crm.server.core.common.cache.PartitionedItemChangedClusterNotification;
import com.drasavo.crm.server.core.common.clientnotification.ClientNotificationClusterNotification;
import com.drasavo.crm.server.core.common.clientnotification.ICoreClientNotificationService;
import com.drasavo.crm.server.core.common.file.RemoteFileChangedClusterNotification;
import com.drasavo.crm.server.core.common.security.AccessControlCacheChangedClusterNotification;
import com.drasavo.crm.server.core.common.security.CoreAccessControlService;
import com.drasavo.crm.server.core.common.security.IUserMapService;
import com.drasavo.crm.server.core.common.security.UserMapCacheChangedClusterNotification;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.process.cache.ProcessDefinitionCacheChangedClusterNotification;
import com.drasavo.crm.server.core.scheduler.SchedulerClusterNotification;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.cache.ProcessDefinitionCache;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.SERVICES;

public class ClusterSynchronizationMessageListener implements MessageListener {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ClusterSynchronizationMessageListener.class);

  /** String properties of a message: the user who made the change and the node it was made on. */
  public static final String PROP_USER_ID = "changedUserId";
  public static final String PROP_CLUSTER_NODE_ID = "changedClusterNodeId";

  private static final ThreadLocal<Boolean> REPLAYING = new ThreadLocal<Boolean>();

  /**
   * Whether the current thread applies a notification of another node.
   */
  public static boolean isReplaying() {
    return REPLAYING.get() != null;
  }

  @Override
  public void onMessage(Message message) {
    try {
      String nodeId = message.getStringProperty(PROP_CLUSTER_NODE_ID);
      IClusterSynchronizationProcessService cs = SERVICES.getService(IClusterSynchronizationProcessService.class);
      if (cs != null && cs.getClusterNodeId().equals(nodeId)) {
        return;
      }
      Object content = message instanceof ObjectMessage ? ((ObjectMessage) message).getObject() : null;
      if (!(content instanceof PutClusterNotificationMessage)) {
        LOG.warn("unknown cluster message: " + message);
        return;
      }
      AbstractNotificationSuRunnable<?> runnable = getClusterNotificationSuRunnable(message.getStringProperty(PROP_USER_ID), nodeId, (PutClusterNotificationMessage) content);
      if (runnable != null) {
        REPLAYING.set(Boolean.TRUE);
        try {
          runnable.run();
        }
        finally {
          REPLAYING.remove();
        }
      }
    }
    catch (Exception e) {
      LOG.error("cannot process cluster message " + message, e);
    }
  }

  /**
   * The runnable that applies the notification of the message on this node (null: nothing to do).
   */
  protected AbstractNotificationSuRunnable<?> getClusterNotificationSuRunnable(String changedUserId, String changedClusterNodeId, PutClusterNotificationMessage msgContent) throws ProcessingException {
    IClusterNotification n = msgContent.getNotification();
    if (n instanceof AccessControlCacheChangedClusterNotification) {
      return new AccessControlCacheChangedClusterNotificationSuRunnable(changedUserId, changedClusterNodeId, (AccessControlCacheChangedClusterNotification) n, ((AccessControlCacheChangedClusterNotification) n).getUserIds());
    }
    if (n instanceof UserMapCacheChangedClusterNotification) {
      return new UserMapCacheChangedClusterNotificationSuRunnable(changedUserId, changedClusterNodeId, (UserMapCacheChangedClusterNotification) n);
    }
    if (n instanceof RemoteFileChangedClusterNotification) {
      return new RemoteFileChangedNotificationSuRunnable(changedUserId, changedClusterNodeId, (RemoteFileChangedClusterNotification) n);
    }
    if (n instanceof PartitionedItemChangedClusterNotification) {
      return new PartitionItemChangedNotificationSuRunnable(changedUserId, changedClusterNodeId, (PartitionedItemChangedClusterNotification) n);
    }
    if (n instanceof SchedulerClusterNotification) {
      return new SchedulerNotificationSuRunnable(changedUserId, changedClusterNodeId, (SchedulerClusterNotification) n);
    }
    if (n instanceof ClientNotificationClusterNotification) {
      return new ClientNotificationNotificationSuRunnable(changedUserId, changedClusterNodeId, (ClientNotificationClusterNotification) n);
    }
    if (n instanceof ProcessDefinitionCacheChangedClusterNotification) {
      return new ProcessDefinitionCacheChangedNotificationSuRunnable(changedUserId, changedClusterNodeId, (ProcessDefinitionCacheChangedClusterNotification) n);
    }
    LOG.error("Unknown cluster notification: " + n);
    return null;
  }

  /**
   * Applies one notification in a super user job of its own (named after it).
   */
  public abstract static class AbstractNotificationSuRunnable<T> {
    private final String m_name;
    private final String m_changedUserId;
    private final String m_changedClusterNodeId;
    private final T m_notification;

    protected AbstractNotificationSuRunnable(String name, String changedUserId, String changedClusterNodeId, T notification) {
      m_name = name;
      m_changedUserId = changedUserId;
      m_changedClusterNodeId = changedClusterNodeId;
      m_notification = notification;
    }

    public String getChangedUserId() {
      return m_changedUserId;
    }

    public String getChangedClusterNodeId() {
      return m_changedClusterNodeId;
    }

    protected abstract IStatus processNotification(T notification) throws ProcessingException;

    public IStatus run() throws ProcessingException {
      return ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob(m_name + " from " + m_changedClusterNodeId, new ISuperUserJobFactory.JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          return processNotification(m_notification);
        }
      }).runNow(null);
    }
  }

  public abstract static class AbstractClusterNotificationSuRunnable<T extends IClusterNotification> extends AbstractNotificationSuRunnable<T> {

    protected AbstractClusterNotificationSuRunnable(String name, String changedUserId, String changedClusterNodeId, T notification) {
      super(name, changedUserId, changedClusterNodeId, notification);
    }
  }

  /** Forgets the cached permissions of the users. */
  protected class AccessControlCacheChangedClusterNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<AccessControlCacheChangedClusterNotification> {
    private final String[] m_userIds;

    public AccessControlCacheChangedClusterNotificationSuRunnable(String changedUserId, String changedClusterNodeId, AccessControlCacheChangedClusterNotification notification, String[] userIds) {
      super("AccessControlCacheChangedClusterNotification", changedUserId, changedClusterNodeId, notification);
      m_userIds = userIds;
    }

    @Override
    protected IStatus processNotification(AccessControlCacheChangedClusterNotification notification) throws ProcessingException {
      CoreAccessControlService acs = SERVICES.getService(CoreAccessControlService.class);
      if (acs != null && m_userIds != null) {
        acs.clearCacheOfUserIds(m_userIds);
      }
      return Status.OK_STATUS;
    }
  }

  /** Rebuilds the user map of this node. */
  protected class UserMapCacheChangedClusterNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<UserMapCacheChangedClusterNotification> {

    public UserMapCacheChangedClusterNotificationSuRunnable(String changedUserId, String changedClusterNodeId, UserMapCacheChangedClusterNotification notification) {
      super("UserMapCacheChangedClusterNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(UserMapCacheChangedClusterNotification notification) throws ProcessingException {
      SERVICES.getService(IUserMapService.class).publishUserMapInternal(getChangedUserId(), getChangedClusterNodeId());
      return Status.OK_STATUS;
    }
  }

  /** This node reads the files from the shared folder each time, it keeps no copies to refresh. */
  protected class RemoteFileChangedNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<RemoteFileChangedClusterNotification> {

    public RemoteFileChangedNotificationSuRunnable(String changedUserId, String changedClusterNodeId, RemoteFileChangedClusterNotification notification) {
      super("RemoteFileChangedClusterNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(RemoteFileChangedClusterNotification notification) throws ProcessingException {
      LOG.debug("file changed on " + getChangedClusterNodeId() + ": " + notification.getPath());
      return Status.OK_STATUS;
    }
  }

  /** Reloads the code type that changed (other partitioned items are not cached on this node). */
  protected class PartitionItemChangedNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<PartitionedItemChangedClusterNotification> {

    public PartitionItemChangedNotificationSuRunnable(String changedUserId, String changedClusterNodeId, PartitionedItemChangedClusterNotification notification) {
      super("PartitionedItemChangedClusterNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(PartitionedItemChangedClusterNotification notification) throws ProcessingException {
      if (notification.getItemClass() != null && ICodeType.class.isAssignableFrom(notification.getItemClass())) {
        CODES.reloadCodeType(notification.getItemClass());
      }
      return Status.OK_STATUS;
    }
  }

  /** The scheduler of this node plans the jobs the server domains register; it keeps nothing another node could change. */
  protected class SchedulerNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<SchedulerClusterNotification> {

    public SchedulerNotificationSuRunnable(String changedUserId, String changedClusterNodeId, SchedulerClusterNotification notification) {
      super("SchedulerClusterNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(SchedulerClusterNotification notification) throws ProcessingException {
      LOG.debug("scheduler changed on " + getChangedClusterNodeId());
      return Status.OK_STATUS;
    }
  }

  /** Gives the client notification to the clients of this node. */
  protected class ClientNotificationNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<ClientNotificationClusterNotification> {

    public ClientNotificationNotificationSuRunnable(String changedUserId, String changedClusterNodeId, ClientNotificationClusterNotification notification) {
      super("ClientNotificationClusterNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(ClientNotificationClusterNotification notification) throws ProcessingException {
      SERVICES.getService(ICoreClientNotificationService.class).putNotification(notification.getNotification(), notification.getFilter());
      return Status.OK_STATUS;
    }
  }

  /** Reloads the process codes and empties the process definition cache of this node (it refills on use). */
  protected class ProcessDefinitionCacheChangedNotificationSuRunnable extends AbstractClusterNotificationSuRunnable<ProcessDefinitionCacheChangedClusterNotification> {

    public ProcessDefinitionCacheChangedNotificationSuRunnable(String changedUserId, String changedClusterNodeId, ProcessDefinitionCacheChangedClusterNotification notification) {
      super("ProcessDefinitionCacheChangedClusterNotification", changedUserId, changedClusterNodeId, notification);
    }

    @Override
    protected IStatus processNotification(ProcessDefinitionCacheChangedClusterNotification notification) throws ProcessingException {
      CODES.reloadCodeType(ProcessCodeType.class);
      ProcessDefinitionCache.get().clear();
      return Status.OK_STATUS;
    }
  }
}
