/*
 * Scheduler job that runs the locked service overview fetch with no order id, exposing its run
 * description through CurrentJobRunDesc while the run lasts.
 */
package ch.local.crm.server.novis;

import ch.local.crm.server.core.job.CurrentJobRunDesc;
import ch.local.crm.shared.novis.ILcmFetchLbcDataProcessService;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmFetchServiceOverviewJob extends AbstractJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmFetchServiceOverviewJob.class);

  public final static long JOB_ID = 129654;

  public LcmFetchServiceOverviewJob() {
    super(JobKey.create(JOB_ID), "Fetch Service Overviews Job", null);
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // Set before the call and reset to null in finally, so a failing fetch does not leave this
    // description behind for later code.
    CurrentJobRunDesc.set(jobRunDesc);
    try {
      // Passing null skips the order id check; a run is skipped, not failed, when the service
      // overview lock is held elsewhere.
      SERVICES.getService(ILcmFetchLbcDataProcessService.class).fetchAndProcessServiceOverviews(null);
    }
    finally {
      CurrentJobRunDesc.set(null);
    }
  }
}
