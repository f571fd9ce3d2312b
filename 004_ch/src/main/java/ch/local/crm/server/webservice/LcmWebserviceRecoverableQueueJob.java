/*
 * Scheduled job that runs every 60 minutes and asks the webservice queue service to send all
 * ready-to-send queue rows again.
 */
package ch.local.crm.server.webservice;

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

public class LcmWebserviceRecoverableQueueJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmWebserviceRecoverableQueueJob.class);

  /**
   * Turned into the job's key through JobKey.create in the constructor.
   */
  public final static long JOB_ID = 120854L;

  public LcmWebserviceRecoverableQueueJob() {
    // The series pattern sets the schedule to every 60 minutes; the name is the job's display
    // text.
    super(JobKey.create(JOB_ID), "Webservice Recoverable Queue Job", SeriesPatternBaseService.createSeriesPatternEveryXMinutes(60));
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder().append("init ").append(getClass().getName()).append("...").toString());
    }
  }

  /**
   * All work is delegated to executeWebservicesInQueue, so a ProcessingException from a resend
   * ends the run.
   */
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    SERVICES.getService(ILcmWebserviceQueueBaseService.class).executeWebservicesInQueue();
  }
}
