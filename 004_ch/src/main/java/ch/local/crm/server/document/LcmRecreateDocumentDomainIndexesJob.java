/*
 * Scheduled job that rebuilds the document text index through database procedures. It drops the
 * existing index, creates it anew, then queues its rows for population.
 */
package ch.local.crm.server.document;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.server.services.common.jdbc.SQL;

public class LcmRecreateDocumentDomainIndexesJob extends AbstractJob {

  /**
   * The scheduler key for this job, distinct from the sync job's key 128188.
   */
  public static final long JOB_ID = 128190L;
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmRecreateDocumentDomainIndexesJob.class);

  public LcmRecreateDocumentDomainIndexesJob() {
    super(JobKey.create(JOB_ID), "Recreate Document Domain Indexes", null);
    if (LOG.isDebugEnabled()) {
      LOG.debug("init " + getClass().getName() + "...");
    }
  }

  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    // dropping fails if the index does not exist yet; recreate it anyway
    try {
      SQL.callStoredProcedure("call bsi_index.drop_index('BSI_DOCUMENTXF7')");
    }
    catch (ProcessingException e) {
      // A failed drop is only printed, so the job still goes on to create the index. Failures in
      // the later calls propagate as ProcessingException.
      e.printStackTrace();
    }
    // Creation must come before population, because the populate call targets this index by name.
    SQL.callStoredProcedure("call bsi_index.create_ddi_text()");
    SQL.callStoredProcedure("call bsi_index.populate_pending('BSI_DOCUMENTXF7')");

  }

}
