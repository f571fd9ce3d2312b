/*
 * Job that runs the Samba customer locking step by calling the collection base service, with the
 * current job run descriptor set for the length of that call.
 */
package ch.local.crm.server.novis;

import ch.local.crm.server.collection.ILcmCollectionBaseService;
import ch.local.crm.server.core.job.CurrentJobRunDesc;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmProcessSambaLockingJob extends AbstractJob{

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmProcessSambaLockingJob.class);

  /**
   * Fixed ID; the job key is created from it in the constructor.
   */
  public static final long JOB_ID = 138285L;

  public LcmProcessSambaLockingJob() {
    super(JobKey.create(JOB_ID), "Process Samba Customer Locking", null);

    // Guarded so that the message string is built only when debug logging is enabled.
    if (LOG.isDebugEnabled()) {
      LOG.debug(new StringBuilder("init ").append(getClass().getName()).append("...").toString());
    }

  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // Set before the service call and cleared in the finally block, so the descriptor does not
    // outlive this run even when the service throws.
    CurrentJobRunDesc.set(jobRunDesc);
    try {
      SERVICES.getService(ILcmCollectionBaseService.class).fetchAndProcessSambaLocking();
    }
    finally {
      CurrentJobRunDesc.set(null);
    }

  }



}
