/*
 * A scheduler job registered under the fixed id 140045 that delegates all of its work. On each run
 * it looks up ILcmIndexSupportService through Scout's SERVICES registry and passes the run
 * descriptor to rebuildInvalidIndexes. It keeps no state of its own.
 */
package ch.local.crm.server.interfaces;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmRebuildInvalidIndexesJob extends AbstractJob {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmRebuildInvalidIndexesJob.class);

  public static final long JOB_ID = 140045L;
  public static final JobKey JOB_KEY = JobKey.create(JOB_ID);

  public LcmRebuildInvalidIndexesJob() {
    // Builds a new JobKey from JOB_ID rather than reusing JOB_KEY; both wrap the same id. The
    // third argument is null.
    super(JobKey.create(JOB_ID), "Rebuild Invalid Indexes", null);

    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + this.getClass().getName() + "...");
    }
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    ILcmIndexSupportService service = SERVICES.getService(ILcmIndexSupportService.class);
    service.rebuildInvalidIndexes(jobRunDesc);
  }
}
