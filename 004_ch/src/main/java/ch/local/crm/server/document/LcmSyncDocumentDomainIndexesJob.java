/*
 * Scheduled job that synchronises the document text index through a database procedure, bounded by
 * a configurable maximum duration.
 */
package ch.local.crm.server.document;

import ch.local.crm.shared.document.LcmSyncDocumentDomainIndexMaxDurationParameter;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class LcmSyncDocumentDomainIndexesJob extends AbstractJob {

  /**
   * The scheduler key for this job, distinct from the recreate job's key 128190.
   */
  public static final long JOB_ID = 128188L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmSyncDocumentDomainIndexesJob.class);

  public LcmSyncDocumentDomainIndexesJob() {
    super(JobKey.create(JOB_ID), "Sync Document Domain Indexes", null);
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // The parameter is read on every run, so a change to it takes effect on the next run without
    // registering the job again.
    int maxDuration = PARAMETERS.get(LcmSyncDocumentDomainIndexMaxDurationParameter.class).intValue();
    // a duration of 0 is passed as NULL
    SQL.callStoredProcedure("call bsi_index.sync_index('BSI_DOCUMENTXF7', " + (maxDuration == 0 ? "NULL" : maxDuration) + ")");
  }
}
