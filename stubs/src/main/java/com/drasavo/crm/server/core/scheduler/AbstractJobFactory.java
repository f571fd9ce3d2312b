// Stand-in for the host platform's job factory: makes the job (IJob) of a job definition row of its job types.
package com.drasavo.crm.server.core.scheduler;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

public abstract class AbstractJobFactory {

  public IJob createJob(BsiJob bsiJob) throws ProcessingException {
    return execCreateJob(bsiJob);
  }

  protected abstract IJob execCreateJob(BsiJob bsiJob) throws ProcessingException;

  /**
   * The series pattern of the job definition (null if it has none).
   */
  protected SeriesPattern loadSeriesPattern(BsiJob bsiJob) throws ProcessingException {
    if (bsiJob.getSeriesPatternKey() == null) {
      return null;
    }
    SeriesPattern p = new SeriesPattern(bsiJob.getSeriesPatternKey());
    SERVICES.getService(ISeriesPatternBaseService.class).load(p);
    return p;
  }
}
