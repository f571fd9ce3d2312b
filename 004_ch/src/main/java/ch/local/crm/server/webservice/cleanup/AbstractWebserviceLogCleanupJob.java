/*
 * Gives webservice log cleanup jobs their shared setup and run behaviour. A subclass supplies a
 * job id, a name and a strategy factory. The constructor registers the job with the default series
 * pattern. Each run passes the job run descriptor and a newly created strategy to
 * IWebserviceLogCleanupJobService, which archives, stores, deletes and reschedules.
 */
package ch.local.crm.server.webservice.cleanup;

import ch.local.crm.server.webservice.cleanup.strategy.IWebserviceLogCleanupStrategy;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public abstract class AbstractWebserviceLogCleanupJob extends AbstractJob {

  protected AbstractWebserviceLogCleanupJob(long jobId, String jobName) {
    super(JobKey.create(jobId), jobName, createDefaultSeriesPattern());
  }



  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    IWebserviceLogCleanupJobService wsJobService = SERVICES.getService(IWebserviceLogCleanupJobService.class);
    // A fresh strategy per run matters because the strategy keeps its cutoff date, exported count
    // and collected keys as instance fields.
    wsJobService.cleanup(jobRunDesc, createWebserviceCleanupStrategy());
  }

  public abstract IWebserviceLogCleanupStrategy createWebserviceCleanupStrategy();

  /**
   * Static so the constructor's super call can use it. The pattern starts at midnight of the day
   * it is built, with start time 0, recurrence type MonthlySpecificDayCode and item interval 1.
   */
  public static SeriesPattern createDefaultSeriesPattern() {
    SeriesPattern pattern = new SeriesPattern();
    pattern.setPatternStart(DateUtility.truncDate(new Date()));
    pattern.setStartTime(0L);
    pattern.setRecurrenceTypeUid(SeriesPatternRecurrenceCodeType.MonthlySpecificDayCode.UID);
    pattern.setItemInterval(1);
    return pattern;
  }

}
