/*
 * Scheduled job that refreshes one materialized view. The constructor binds the job to the
 * RefreshMaterializedViewsCode job type and to the view key. execRun loads the entity and asks the
 * materialized-view server domain for the handler matching the key. It then lets that handler
 * refresh the view, stamps the completion time and logs start, duration or error to the job run.
 */
package ch.local.crm.server.mview;

import ch.local.crm.shared.common.LcmDateUtility;
import ch.local.crm.shared.common.monitoring.LcmJobTypeCodeType;
import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.service.SERVICES;

public class LcmRefreshMviewJob extends AbstractJob {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmRefreshMviewJob.class);

  public static final long JOB_ID = 131137L;

  /**
   * Only the key is kept, and the entity is loaded again on each run, so changes made between runs
   * are seen.
   */
  private MaterializedViewKey m_mviewKey;

  public LcmRefreshMviewJob(JobKey jobKey, String jobName, SeriesPattern seriesPattern, MaterializedViewKey mviewKey) {
    super(jobKey, jobName, LcmJobTypeCodeType.RefreshMaterializedViewsCode.UID, seriesPattern, null);
    m_mviewKey = mviewKey;
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    BsiXMaterializedView mView = JPA.get(BsiXMaterializedView.class, m_mviewKey);
    IMaterializedViewServerDomain domain = DomainRegistry.getDomain(IMaterializedViewServerDomain.class);
    try {
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Start refresh of '" + mView.getMaterializedViewName() + "'");
      long start = System.currentTimeMillis();
      // The handler is chosen per view key by createRefreshHandler, and a new handler is created
      // on every run.
      IRefreshHandler refreshHandler = domain.createRefreshHandler(mView.getKey());
      // Must come before refresh so the handler can write to this run's log.
      refreshHandler.setJobRunDesc(jobRunDesc);
      refreshHandler.refresh(mView);
      // Reached only when refresh returns normally. After a failure, evtRun keeps its previous
      // value.
      mView.setEvtRun(new Date());
      // Duration is measured in milliseconds from before handler creation until after the
      // timestamp is set, then formatted by LcmDateUtility.
      String duration = LcmDateUtility.formatDuration(System.currentTimeMillis() - start);
      SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, "Finished. Took " + duration);
    }
    catch (ProcessingException pe) {
      // A ProcessingException is logged to the server log and the job run but not rethrown, so
      // execRun returns normally. Other exceptions are not caught here.
      LOG.error("Error running refresh for " + mView + ". See job log for details.");
      SERVICES.getService(ISchedulerBaseService.class).logJobException(jobRunDesc, "Error running refresh for " + mView, pe);
    }
  }

}
