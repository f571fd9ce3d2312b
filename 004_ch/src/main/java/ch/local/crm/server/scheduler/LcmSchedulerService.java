/*
 * Adds one operation to SchedulerService. It removes a job from the running jobs after checking
 * RestartSchedulerPermission, and the actual removal is left to ILcmSchedulerBaseService.
 */
package ch.local.crm.server.scheduler;

import ch.local.crm.server.core.scheduler.ILcmSchedulerBaseService;
import ch.local.crm.shared.scheduler.ILcmSchedulerService;

import com.drasavo.crm.server.core.scheduler.SchedulerService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.scheduler.RestartSchedulerPermission;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class LcmSchedulerService extends SchedulerService implements ILcmSchedulerService {
  public void removeJobFromRunningJobs(JobKey key) throws ProcessingException {
    // Builds the permission for the partition of the current call. Without it a veto is thrown and
    // the base service is never reached.
    if (!CoreAccess.check(new RestartSchedulerPermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ILcmSchedulerBaseService.class).removeJobFromRunningJobs(key);
  }
}
