// Stand-in for the host platform's ISuperUserJobFactory: makes server jobs that run as the technical super user.
package com.drasavo.crm.server.core.domain;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.server.ServerJob;

public interface ISuperUserJobFactory {

  interface JobRunnableWithProgress {
    IStatus run(IProgressMonitor monitor) throws Exception;
  }

  /**
   * @return a job that runs the runnable in its own transaction with the super user's session and
   *         subject
   */
  ServerJob createSuperUserJob(String name, JobRunnableWithProgress runnable) throws ProcessingException;
}
