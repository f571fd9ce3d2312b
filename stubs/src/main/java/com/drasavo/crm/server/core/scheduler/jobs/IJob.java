// Stand-in for the host platform's IJob: a job the scheduler runs on its series pattern or on demand.
package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IJob {

  JobKey getJobKey();

  String getName();

  /**
   * When the job runs by itself; null if it only runs on demand.
   */
  SeriesPattern getSeriesPattern();

  /**
   * Does the work of one run, inside the transaction of the run.
   */
  void run(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException;

  /**
   * A run started with arguments (null for scheduled and plain runs); by default the arguments are not
   * needed.
   */
  default void run(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey, com.drasavo.crm.server.core.scheduler.IJobRunArguments arguments) throws ProcessingException {
    run(jobRunDesc, jobRunType, startUserKey);
  }

  /**
   * The time of the next run by the series pattern (from now; null if the job runs only on demand).
   */
  default java.util.Date getNextRunInfo(boolean recalculate) {
    return getSeriesPattern() != null ? getSeriesPattern().getNextOccurrence(new java.util.Date()) : null;
  }
}
