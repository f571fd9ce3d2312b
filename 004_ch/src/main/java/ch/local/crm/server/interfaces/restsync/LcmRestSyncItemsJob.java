/*
 * Scheduled job that runs the item sync once a day at hour 6. Each run asks the registered
 * ILcmRestSyncItemsBaseService to prepare the sync items and then to execute them, passing the run
 * descriptor to both steps.
 */
package ch.local.crm.server.interfaces.restsync;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmRestSyncItemsJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmRestSyncItemsJob.class);

  public static final long JOB_ID = 149646L;

  public LcmRestSyncItemsJob() {
    // run at hour 6 every day
    super(JobKey.create(JOB_ID), "Sync SF Items", SeriesPatternBaseService.createSeriesPatternEveryDayAtHour(6L));

    // The guard skips building the message string when debug logging is off.
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // Runs strictly before executeSyncItems; a ProcessingException thrown here propagates out of
    // execRun, so execute is not reached.
    SERVICES.getService(ILcmRestSyncItemsBaseService.class).prepareSyncItems(jobRunDesc);
    SERVICES.getService(ILcmRestSyncItemsBaseService.class).executeSyncItems(jobRunDesc);
  }
}
