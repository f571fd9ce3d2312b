/*
 * Adds to the scheduler base service job logging methods that take no job descriptor, in info,
 * warning, error and exception forms, plus a call that drops a job by its key and cancels it.
 */
package ch.local.crm.server.core.scheduler;

import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmSchedulerBaseService extends ISchedulerBaseService {

  public void logJobInfoMessage(String infoText);

  public void logJobWarningMessage(String warningText);

  public void logJobErrorMessage(String errorText);

  public void logJobException(Throwable t);

  public void logJobException(String message, Throwable t);

  public void logJobExceptionAsWarning(Throwable t);

  public void logJobExceptionAsWarning(String message, Throwable t);

  public void logJobExceptionAsInfo(Throwable t);

  public void logJobExceptionAsInfo(String message, Throwable t);

  /**
   * Declared to throw ProcessingException; the shown implementation throws it when it cannot read
   * the scheduler's internal fields.
   */
  public void removeJobFromRunningJobs(JobKey jobKey) throws ProcessingException;
}
