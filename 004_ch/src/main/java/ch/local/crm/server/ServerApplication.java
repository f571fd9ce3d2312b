/*
 * Runs the server's startup steps in a fixed order. It logs the product name and version, installs
 * the global trust manager and sets the JBoss logging provider property. It then runs any
 * migration and a chain of super-user jobs: adapter setup, user ACL, user map, cluster
 * synchronization, scheduler restart and webservice logging. Any Throwable stops the chain and
 * fails the start, so later steps never run after an earlier one fails.
 */
package ch.local.crm.server;

import com.drasavo.crm.server.core.AbstractCoreServerApplication;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.IMigrationService;
import com.drasavo.crm.server.core.common.monitoring.WebserviceLogger;
import com.drasavo.crm.server.core.common.security.IUserMapService;
import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.emailimport.IEmailSupportServerService;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;
import com.drasavo.crm.shared.core.common.monitoring.IWebserviceLoggerService;
import com.drasavo.crm.shared.core.user.IUserProcessService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.jaxws.security.GlobalTrustManagerService;
import org.eclipse.scout.service.SERVICES;

/**
 * Application start transaction code performed on each application start.
 */
public class ServerApplication extends AbstractCoreServerApplication {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(ServerApplication.class);

  @Override
  public Object start(IApplicationContext context) throws Exception {
    try {
      LOG.info("Starting " + Platform.getProduct().getName() + " " + Platform.getProduct().getDefiningBundle().getVersion().toString() + " application...");

      // The trust manager is installed before any of the later steps run.
      SERVICES.getService(GlobalTrustManagerService.class).installGlobalTrustManager();

      // Initialize the JavaEE Logger
      System.setProperty("org.jboss.logging.provider", "jdk");

      // migrate server
      IMigrationService bean = SERVICES.<IMigrationService> getService(IMigrationService.class);
      // When no IMigrationService is registered, migration is skipped. When migrateAll returns
      // false, the failure is only logged and startup goes on.
      if (bean != null) {
        if (!bean.migrateAll()) {
          LOG.error("*** SERVER MIGRATION FAILED ***");
        }
      }

      // Initialize fetchadapter
      ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Initializing Fetchadapter", new ISuperUserJobFactory.JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          // Each job in this method is created through the super-user job factory and started with
          // runNow, one after another in source order.
          SERVICES.getService(IEmailSupportServerService.class).initAllAdapters();
          return Status.OK_STATUS;
        }
      }).runNow(null);

      // User ACL setup is skipped whenever Platform.inDevelopmentMode() is true, while every other
      // step still runs.
      if (!Platform.inDevelopmentMode()) {
        // Initialize BsiUserAcl
        LOG.info("Initialize BsiUserAcl");
        ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Initializing BsiUserAcl", new ISuperUserJobFactory.JobRunnableWithProgress() {
          @Override
          public IStatus run(IProgressMonitor monitor) throws Exception {
            SERVICES.getService(IUserProcessService.class).initializeUserAcl();
            return Status.OK_STATUS;
          }
        }).runNow(null);
      }

      // Initialize the user info map (userId -> userDisplayName)
      ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Initializing user map", new ISuperUserJobFactory.JobRunnableWithProgress() {
        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          // The user id comes from the session the super-user job runs in. It is published
          // together with this node's cluster id, so the map change is tagged with its origin.
          String changedUserId = AbstractCoreServerSession.get().getUserId();
          String changedClusterNodeId = SERVICES.getService(IClusterSynchronizationProcessService.class).getClusterNodeId();

          IUserMapService userMapService = SERVICES.getService(IUserMapService.class);
          userMapService.publishUserMapInternal(changedUserId, changedClusterNodeId);
          return Status.OK_STATUS;
        }
      }).runNow(null);

      initClusterSynchronization();

      // Startup of Scheduler
      ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Start job scheduler", new ISuperUserJobFactory.JobRunnableWithProgress() {

        @Override
        public IStatus run(IProgressMonitor monitor) throws Exception {
          // Crashed jobs are cleaned up before restartScheduler(true) runs, so the restart sees
          // the state after cleanup.
          SERVICES.getService(ISchedulerBaseService.class).cleanupCrashedJobs();
          SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
          return Status.OK_STATUS;
        }
      }).runNow(null);

      //Set Webservice Logger
      com.drasavo.crm.server.core.Activator.getDefault().setWebserviceLogger(new WebserviceLogger());
      // Logging is switched on only after the logger instance has been set on the core Activator.
      SERVICES.getService(IWebserviceLoggerService.class).setLogging(true);

      LOG.info("Server application successfully initialized");
    }
    catch (Throwable t) {
      // Errors are caught as well as exceptions, logged once and rethrown wrapped, so the caller
      // sees the start fail. EXIT_OK is returned only after every step has finished.
      LOG.error("Error while starting server application", t);
      throw new Exception("Error while starting server application", t);
    }
    return EXIT_OK;
  }

}
