/*
 * Extends the job service with materialized view refresh jobs and a running check.
 * updateRefreshMviewJob loads the series pattern, then goes through the overridden
 * updateJobDefinition, which after the base update recomputes the job's next run and restarts the
 * scheduler so the new timing takes effect.
 */
package ch.local.crm.server.common.monitoring;

import ch.local.crm.server.mview.BsiXMaterializedView;
import ch.local.crm.server.mview.BsiXMaterializedView_aliased;
import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.common.monitoring.LcmJobTypeCodeType;
import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.monitoring.JobBaseService;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.monitoring.JobStatusCodeType;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.service.SERVICES;

@Priority(2000)
public class LcmJobBaseService extends JobBaseService implements ILcmJobBaseService {

  @Override
  protected JobKey updateJobDefinition(BsiJob job, Uid jobTypeUid, String name, IDomainRootKey key, SeriesPattern seriesPattern, boolean active) throws ProcessingException {
    JobKey jobKey = super.updateJobDefinition(job, jobTypeUid, name, key, seriesPattern, active);
    // Rescheduling happens only for a saved, active job with a series pattern; an inactive job or
    // one without a pattern returns the key with no scheduler restart.
    if (jobKey != null && seriesPattern != null && active) {
      // The registry may not hold the job; then the next run info is skipped but the scheduler
      // still restarts.
      IJob ijob = ServerDomainRegistry.getJob(jobKey);
      if (ijob != null) {
        /**
         * now populate the job's next run info
         */
        ijob.getNextRunInfo(true);
      }
      // trigger reschedule
      SERVICES.getService(ISchedulerBaseService.class).restartScheduler(true);
    }
    return jobKey;
  }

  /**
   * Returns every row of the materialized view table; no condition is added, so the binds carry no
   * parameters.
   */
  protected List<BsiXMaterializedView> getMaterializedViews() throws ProcessingException {
    LcmBinds binds = new LcmBinds();

    BsiXMaterializedView_aliased mview = new BsiXMaterializedView_aliased("mv");
    HQuery<BsiXMaterializedView> query = binds.applyQueryParameters(JPA.createSQL92Query(BsiXMaterializedView.class,
        QL.select(mview.ALIAS).from(mview.TABLE)));
    return query.list();
  }

  @Override
  public boolean isJobRunning(JobKey jobKey) {
    BsiJob job = JPA.get(BsiJob.class, jobKey);
    if (job != null) {
      // True only when the stored status uid equals the running code's ID; a missing job gives
      // false.
      return CompareUtility.equals(JobStatusCodeType.RunningCode.ID, Long.valueOf(job.getJobStatusUid().unwrap()));
    }
    return false;
  }

  @Override
  public JobKey updateRefreshMviewJob(MaterializedViewKey mviewKey, String name, SeriesPatternKey seriesPatternKey, boolean active) throws ProcessingException {
    // Looks up the job by the view key and the refresh-materialized-views job type.
    BsiJob job = loadJobForItemKey(mviewKey, LcmJobTypeCodeType.RefreshMaterializedViewsCode.UID);;

    SeriesPattern seriesPattern = null;
    // Without a pattern key the pattern stays null, so updateJobDefinition skips the reschedule
    // step.
    if (seriesPatternKey != null) {
      seriesPattern = new SeriesPattern(seriesPatternKey);
      SERVICES.getService(ISeriesPatternBaseService.class).load(seriesPattern);
    }
    return updateJobDefinition(job, LcmJobTypeCodeType.RefreshMaterializedViewsCode.UID, name, mviewKey, seriesPattern, active);
  }

}
