/*
 * Implements the descriptor-free logging methods by fetching the descriptor of the current job run
 * from CurrentJobRunDesc.get() and passing it to the inherited overloads that take one; with no
 * descriptor set, the call does nothing. Removing a job reaches into two private fields of
 * SchedulerBaseService by reflection. It holds the object stored in the lock field while it reads
 * and changes the map of scheduled or running jobs.
 */
package ch.local.crm.server.core.scheduler;

import ch.local.crm.server.core.job.CurrentJobRunDesc;

import com.drasavo.crm.server.core.scheduler.SchedulerBaseService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;

import java.lang.reflect.Field;
import java.util.Map;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Under Scout's service lookup, the higher priority makes SERVICES prefer this implementation over
 * lower-priority ones of the same interface.
 */
@Priority(2000)
public class LcmSchedulerBaseService extends SchedulerBaseService implements ILcmSchedulerBaseService {

  @Override
  public void logJobExceptionAsWarning(String message, Throwable t) {
    // The first get() only guards against null, so a call made outside a job run is dropped
    // without any log entry.
    if (CurrentJobRunDesc.get() != null) {
      logJobExceptionAsWarning(CurrentJobRunDesc.get(), message, t);
    }
  }

  @Override
  public void logJobInfoMessage(String infoText) {
    if (CurrentJobRunDesc.get() != null) {
      this.logJobInfoMessage(CurrentJobRunDesc.get(), infoText);
    }

  }

  @Override
  public void logJobWarningMessage(String warningText) {
    if (CurrentJobRunDesc.get() != null) {
      this.logJobWarningMessage(CurrentJobRunDesc.get(), warningText);
    }
  }

  @Override
  public void logJobErrorMessage(String errorText) {
    if (CurrentJobRunDesc.get() != null) {
      this.logJobErrorMessage(CurrentJobRunDesc.get(), errorText);
    }
  }

  @Override
  public void logJobException(Throwable t) {
    if (CurrentJobRunDesc.get() != null) {
      logJobException(CurrentJobRunDesc.get(), t);
    }
  }

  @Override
  public void logJobException(String message, Throwable t) {
    if (CurrentJobRunDesc.get() != null) {
      logJobException(CurrentJobRunDesc.get(), message, t);
    }
  }

  @Override
  public void logJobExceptionAsWarning(Throwable t) {
    if (CurrentJobRunDesc.get() != null) {
      logJobExceptionAsWarning(CurrentJobRunDesc.get(), t);
    }
  }

  @Override
  public void logJobExceptionAsInfo(Throwable t) {
    if (CurrentJobRunDesc.get() != null) {
      logJobExceptionAsInfo(CurrentJobRunDesc.get(), t);
    }
  }

  @Override
  public void logJobExceptionAsInfo(String message, Throwable t) {
    if (CurrentJobRunDesc.get() != null) {
      logJobExceptionAsInfo(CurrentJobRunDesc.get(), message, t);
    }
  }

  @Override
  public void removeJobFromRunningJobs(JobKey jobKey) throws ProcessingException {
    // A null key does nothing: no reflection, no lock.
    if (jobKey != null) {

      Object schedulerlock = getFieldFromSchedulerBaseService("m_scheduledOrRunningJobsLock");
      // Synchronizing on the object read from the base class field turns the contains check and
      // the removal into one step for any other code that locks on that same object.
      synchronized (schedulerlock) {
        Map<JobKey, Job> scheduledOrRunningJobs = getFieldFromSchedulerBaseService("m_scheduledOrRunningJobs");
        // An unknown key is ignored; a known key leaves the map before its job is cancelled, so
        // the job is no longer listed as scheduled or running.
        if (scheduledOrRunningJobs.containsKey(jobKey)) {
          Job job = scheduledOrRunningJobs.remove(jobKey);
          job.cancel();
        }
      }
    }
  }

  /**
   * Reads a private field of {@link SchedulerBaseService} via reflection.
   */
  @SuppressWarnings("unchecked")
  private <T> T getFieldFromSchedulerBaseService(String fieldName) throws ProcessingException {
    try {
      Class<SchedulerBaseService> sc = SchedulerBaseService.class;
      // The field is looked up on SchedulerBaseService, where it is declared, not on this
      // subclass; setAccessible is what allows a private field to be read.
      Field f = sc.getDeclaredField(fieldName);
      f.setAccessible(true);
      return (T) f.get(this);
    }
    catch (Exception e) {
      // Any failure, such as a missing field, is wrapped in ProcessingException naming the field.
      throw new ProcessingException("Error reading field " + fieldName, e);
    }
  }
}
