// Stand-in for the host platform's AbstractJob: base class of jobs; a subclass does its work in execRun.
package com.drasavo.crm.server.core.scheduler.jobs;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public abstract class AbstractJob implements IJob {
  private final JobKey m_jobKey;
  private final String m_name;
  private final SeriesPattern m_seriesPattern;
  private final Uid m_jobTypeUid;
  private final IDomainKey m_itemKey;

  protected AbstractJob(JobKey jobKey, String name, SeriesPattern seriesPattern) {
    this(jobKey, name, null, seriesPattern, null);
  }

  /**
   * A job of a job type (configured in the job table) working on one item.
   */
  protected AbstractJob(JobKey jobKey, String name, Uid jobTypeUid, SeriesPattern seriesPattern, IDomainKey itemKey) {
    m_jobKey = jobKey;
    m_name = name;
    m_jobTypeUid = jobTypeUid;
    m_seriesPattern = seriesPattern;
    m_itemKey = itemKey;
  }

  public Uid getJobTypeUid() {
    return m_jobTypeUid;
  }

  public IDomainKey getItemKey() {
    return m_itemKey;
  }

  @Override
  public JobKey getJobKey() {
    return m_jobKey;
  }

  public String getJobName() {
    return m_name;
  }

  @Override
  public String getName() {
    return m_name;
  }

  @Override
  public SeriesPattern getSeriesPattern() {
    return m_seriesPattern;
  }

  @Override
  public final void run(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    execRun(jobRunDesc, jobRunType, startUserKey);
  }

  protected abstract void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException;

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + m_jobKey + ", " + m_name + "]";
  }
}
