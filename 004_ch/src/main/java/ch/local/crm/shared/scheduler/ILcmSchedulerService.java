/*
 * Scheduler service contract with a single operation that takes a job, identified by its JobKey,
 * out of the running jobs; failures surface as ProcessingException.
 */
package ch.local.crm.shared.scheduler;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.common.monitoring.JobKey;

public interface ILcmSchedulerService extends IService {

  void removeJobFromRunningJobs(JobKey key) throws ProcessingException;
}
