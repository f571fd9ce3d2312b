// Stand-in for the host platform's job factory: makes the job (IJob) of a job definition row of its job types.
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.common.seriespattern.ISeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

public abstract class AbstractJobFactory {

  /**
   * The job of the definition made by the factory registered for its job type, and registered (it
   * replaces the earlier job of the key); null if no factory is registered for the job type.
   */
  public static IJob createAndRegisterJob(BsiJob bsiJob) throws ProcessingException {
    Class<?> factory = bsiJob.getJobTypeUid() != null ? ServerDomainRegistry.getJobFactory(bsiJob.getJobTypeUid()) : null;
    if (factory == null) {
      return null;
    }
    IJob job;
    try {
      job = ((AbstractJobFactory) factory.getDeclaredConstructor().newInstance()).createJob(bsiJob);
    }
    catch (ReflectiveOperationException e) {
      throw new ProcessingException("cannot create job factory " + factory.getName(), e);
    }
    if (job != null) {
      ServerDomainRegistry.registerJob(job);
    }
    return job;
  }

  public IJob createJob(BsiJob bsiJob) throws ProcessingException {
    return execCreateJob(bsiJob);
  }

  protected abstract IJob execCreateJob(BsiJob bsiJob) throws ProcessingException;

  /**
   * The series pattern of the job definition (null if it has none).
   */
  protected SeriesPattern loadSeriesPattern(BsiJob bsiJob) throws ProcessingException {
    return storedSeriesPattern(bsiJob);
  }

  /**
   * The series pattern an administrator gave the job definition (null if it has none).
   */
  public static SeriesPattern storedSeriesPattern(BsiJob bsiJob) throws ProcessingException {
    if (bsiJob == null || bsiJob.getSeriesPatternKey() == null) {
      return null;
    }
    SeriesPattern p = new SeriesPattern(bsiJob.getSeriesPatternKey());
    SERVICES.getService(ISeriesPatternBaseService.class).load(p);
    return p;
  }
}
