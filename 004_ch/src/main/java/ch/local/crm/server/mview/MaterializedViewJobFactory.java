/*
 * Rebuilds a refresh job from its stored BsiJob row. The row's item key is taken as the
 * materialized-view key, and its series pattern is loaded through the base factory.
 */
package ch.local.crm.server.mview;

import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.scheduler.AbstractJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

import org.eclipse.scout.commons.exception.ProcessingException;

public class MaterializedViewJobFactory extends AbstractJobFactory {

  @Override
  protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
    // The cast assumes the job's item key is a MaterializedViewKey. The domain registers this
    // factory only for the RefreshMaterializedViewsCode job type.
    MaterializedViewKey mviewKey = (MaterializedViewKey) bsiJob.getItemKey();
    SeriesPattern seriesPattern = this.loadSeriesPattern(bsiJob);
    return new LcmRefreshMviewJob(bsiJob.getKey(), bsiJob.getName(), seriesPattern, mviewKey);
  }

}
