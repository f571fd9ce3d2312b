/*
 * Scheduled job that calls doDeltaImports(false) on the import data process service.
 * CurrentJobRunDesc holds the job run descriptor for the length of the call.
 */
package ch.local.crm.server.interfaces;

import ch.local.crm.server.core.job.CurrentJobRunDesc;
import ch.local.crm.shared.interfaces.services.process.IImportDataProcessService;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmDeltaImportJob extends AbstractJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmDeltaImportJob.class);
  /**
   * Passed to JobKey.create in the constructor to form this job's key.
   */
  public static final long JOB_ID = 115595L;

  public LcmDeltaImportJob() {
    super(JobKey.create(JOB_ID), "Delta Import Job", null);
    // The guard avoids building the message string when debug logging is off.
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunTypeRefCode, UserKey userKey) throws ProcessingException {
    // Set before the import so that code running inside it can read the current job run.
    CurrentJobRunDesc.set(jobRunDesc);
    try {
      IImportDataProcessService service = SERVICES.getService(IImportDataProcessService.class);
      service.doDeltaImports(false);
    }
    finally {
      // Cleared in finally so the descriptor does not outlive the run, even when the import
      // throws.
      CurrentJobRunDesc.set(null);
    }
  }

}
