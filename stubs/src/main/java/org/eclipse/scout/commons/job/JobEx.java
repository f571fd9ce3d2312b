// Stand-in for the framework's JobEx: a Job that can also be run synchronously in the calling thread.
package org.eclipse.scout.commons.job;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

public abstract class JobEx extends Job {

  public JobEx(String name) {
    super(name);
  }

  /**
   * Runs the job now in the calling thread and returns its status.
   */
  public IStatus runNow(IProgressMonitor monitor) {
    return run(monitor != null ? monitor : new NullProgressMonitor());
  }
}
