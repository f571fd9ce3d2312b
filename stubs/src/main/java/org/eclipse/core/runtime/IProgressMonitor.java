// Stand-in for the host platform's IProgressMonitor: progress and cancel flag of a running job.
package org.eclipse.core.runtime;

public interface IProgressMonitor {

  int UNKNOWN = -1;

  void beginTask(String name, int totalWork);

  void done();

  void worked(int work);

  boolean isCanceled();

  void setCanceled(boolean value);
}
