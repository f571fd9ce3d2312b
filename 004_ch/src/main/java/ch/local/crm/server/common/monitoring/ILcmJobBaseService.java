/*
 * Job service contract adding a running-state check and the update of a job that refreshes a
 * materialized view on a series pattern.
 */
package ch.local.crm.server.common.monitoring;

import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.common.monitoring.IJobBaseService;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmJobBaseService extends IJobBaseService {

  /**
   * Reports whether the job with this key is running.
   */
  boolean isJobRunning(JobKey jobKey);

  JobKey updateRefreshMviewJob(MaterializedViewKey mviewKey, String name, SeriesPatternKey seriesPatternKey, boolean active) throws ProcessingException;

}
