// Stand-in for the host platform's AbstractCoreServerApplication: base of the server application the launcher starts.
package com.drasavo.crm.server.core;

import com.drasavo.crm.server.core.domain.ISuperUserJobFactory;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.clustersync.IClusterSynchronizationProcessService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractCoreServerApplication implements IApplication {

  @Override
  public void stop() {
  }

  /**
   * Lets the registered cluster synchronization service join the cluster, as the super user.
   */
  protected void initClusterSynchronization() throws ProcessingException {
    final IClusterSynchronizationProcessService service = SERVICES.getService(IClusterSynchronizationProcessService.class);
    if (service == null) {
      return;
    }
    ServerDomainRegistry.getSuperUserJobFactory().createSuperUserJob("Initializing cluster synchronization", new ISuperUserJobFactory.JobRunnableWithProgress() {
      @Override
      public IStatus run(IProgressMonitor monitor) throws Exception {
        service.initClusterSynchronization();
        return Status.OK_STATUS;
      }
    }).runNow(null);
  }
}
