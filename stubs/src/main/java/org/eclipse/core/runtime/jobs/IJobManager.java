// Stand-in for the host platform's IJobManager: controls all jobs (suspend/resume starting, cancel by family).
package org.eclipse.core.runtime.jobs;

public interface IJobManager {

  /**
   * Scheduled jobs do not start until {@link #resume()}; running jobs finish.
   */
  void suspend();

  void resume();

  /**
   * Cancels the jobs of the family (all jobs for null): waiting ones are removed, running ones get their monitor
   * cancelled.
   */
  void cancel(Object family);
}
