/*
 * Scheduler job that runs the locked offer fetch with no order id, exposing its run description
 * through CurrentJobRunDesc for the duration of the run.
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

public class LcmFetchOfferJob extends AbstractJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmFetchOfferJob.class);

  public final static long JOB_ID = 129626;

  public LcmFetchOfferJob() {
    super(JobKey.create(JOB_ID), "Fetch Offers Job", null);
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // Set before the service call and cleared in finally, so the description never outlives this
    // run, even when the fetch throws.
    CurrentJobRunDesc.set(jobRunDesc);
    try {
      // Passing null means no order id lookup; the process service may also skip the whole run if
      // its lock is taken.
      SERVICES.getService(ILcmFetchLbcDataProcessService.class).fetchAndProcessOffers(null);
    }
    finally {
      CurrentJobRunDesc.set(null);
    }
  }
}
