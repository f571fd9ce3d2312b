/*
 * Runs as a scheduled job that asks ILcmSambaBaseService for external join rows lacking a Samba
 * address and writes the result to the job log. execRun logs the start, times doExecute and logs
 * the duration. doExecute logs one numbered error line per missing row, or one info line when
 * there are none. A ProcessingException is recorded against the run and not rethrown.
 */
package ch.local.crm.server.interfaces.samba;

import ch.local.crm.server.persistence.orm.BsiXExtJoin;
import ch.local.crm.shared.common.LcmDateUtility;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmReportMissingSambaAddressesJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmReportMissingSambaAddressesJob.class);

  /**
   * Passed to JobKey.create, so this number identifies the job in the scheduler.
   */
  public static final long JOB_ID = 150310;

  private static String jobName = "Report missing samba addresses";

  public LcmReportMissingSambaAddressesJob() {
    // Schedules with the series pattern that createSeriesPatternEveryDayAtHour builds for hour 6.
    super(JobKey.create(JOB_ID), jobName, SeriesPatternBaseService.createSeriesPatternEveryDayAtHour(6));
    // The guard skips building the message string when debug logging is off.
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // get scheduler service
    ISchedulerBaseService schedulerService = SERVICES.getService(ISchedulerBaseService.class);
    // Only ProcessingException is caught; runtime exceptions leave execRun unhandled here.
    try {
      schedulerService.logJobInfoMessage(jobRunDesc, "Start job: " + jobName);
      // Taken after the start message, so the logged duration covers doExecute only.
      final long start = System.currentTimeMillis();

      // execute the job
      doExecute(jobRunDesc, schedulerService);

      // log final duration
      String duration = LcmDateUtility.formatDuration(System.currentTimeMillis() - start);
      schedulerService.logJobInfoMessage(jobRunDesc, "Finished job: " + jobName + " Duration: " + duration);
    }
    catch (ProcessingException pe) {
      // log exception and default message
      String errorMsg = "Error running job: " + jobName + ". See job log for details.";
      // The server log gets only the short message, while the exception itself goes to the job log
      // through logJobException.
      LOG.error(errorMsg);
      schedulerService.logJobException(jobRunDesc, errorMsg, pe);
    }
  }

  private void doExecute(IJobRunDesc jobRunDesc, ISchedulerBaseService schedulerService) throws ProcessingException {
    // check for missing addresses
    ILcmSambaBaseService sambaBaseService = SERVICES.getService(ILcmSambaBaseService.class);
    List<BsiXExtJoin> missingSambaAddresses = sambaBaseService.reportMissingSambaAddresses();
    // An empty list yields one info line and no error lines, so a clean run shows no errors.
    if (!missingSambaAddresses.isEmpty()) {
      schedulerService.logJobInfoMessage(jobRunDesc, "Missing " + missingSambaAddresses.size() + " samba addresses:");
      // The post-increment numbers entries 1, 2, 3 in list order; for example, the third row
      // starts with 3.
      int i = 1;
      String errorMsg;
      for (BsiXExtJoin ej : missingSambaAddresses) {
        errorMsg = StringUtility.join(" ",
            i++ + ". ",
            "Missing address from Samba with joinNo: ",
            ej.getJoinNo(),
            " and customer name: ",
            ej.getLastName());
        // Each missing row is logged as an error entry, while the header and the summary stay info
        // entries.
        schedulerService.logJobErrorMessage(jobRunDesc, errorMsg);
      }
    }
    else {
      schedulerService.logJobInfoMessage(jobRunDesc, "No missing samba addresses.");
    }
  }
}
