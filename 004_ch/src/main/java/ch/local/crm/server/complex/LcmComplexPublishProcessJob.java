/*
 * Scheduled job with a fixed job id that hands each run to the complex publish service, passing
 * its run descriptor so the service can log to this run and tag the queue entries it claims with
 * the run's key.
 */
package ch.local.crm.server.complex;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class LcmComplexPublishProcessJob extends AbstractJob {
  public static final long JOB_ID = 157188L;

  public LcmComplexPublishProcessJob() {
    super(JobKey.create(JOB_ID), "Process complex publish entries", null);
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRun, UserKey startUser) throws ProcessingException {
    SERVICES.getService(ILcmComplexPublishBaseService.class).processPublishEntries(jobRunDesc);
  }
}
