// Stand-in for the host platform's ISchedulerBaseService: runs the registered jobs on their series patterns and keeps the log of each run.
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.shared.core.common.monitoring.JobKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ISchedulerBaseService extends IService {

  /**
   * Marks the jobs that were running when the server last stopped as crashed.
   */
  void cleanupCrashedJobs() throws ProcessingException;

  /**
   * Drops the pending runs and plans the next run of each registered job with a series pattern.
   *
   * @param notifyCluster
   *          whether the other nodes of a cluster are to restart their scheduler too
   */
  void restartScheduler(boolean notifyCluster) throws ProcessingException;

  /**
   * Starts the job at once unless it is running; false if it is running or unknown.
   */
  boolean scheduleJobNow(JobKey jobKey) throws ProcessingException;

  /**
   * Like {@link #scheduleJobNow(JobKey)}; the run gets the arguments.
   */
  boolean scheduleJobNow(JobKey jobKey, IJobRunArguments arguments) throws ProcessingException;

  void logJobInfoMessage(IJobRunDesc jobRunDesc, String infoText);

  void logJobWarningMessage(IJobRunDesc jobRunDesc, String warningText);

  void logJobErrorMessage(IJobRunDesc jobRunDesc, String errorText);

  void logJobException(IJobRunDesc jobRunDesc, Throwable t);

  void logJobException(IJobRunDesc jobRunDesc, String message, Throwable t);

  void logJobExceptionAsWarning(IJobRunDesc jobRunDesc, Throwable t);

  void logJobExceptionAsWarning(IJobRunDesc jobRunDesc, String message, Throwable t);

  void logJobExceptionAsInfo(IJobRunDesc jobRunDesc, Throwable t);

  void logJobExceptionAsInfo(IJobRunDesc jobRunDesc, String message, Throwable t);

  /**
   * Keeps a file a job run produced: copied into the folder of the job's files (setting
   * SchedulerBaseService#jobFileFolder, else the temp folder), under the job key and run key.
   */
  void storeJobFile(IJobRunDesc jobRunDesc, java.io.File file) throws ProcessingException;
}
