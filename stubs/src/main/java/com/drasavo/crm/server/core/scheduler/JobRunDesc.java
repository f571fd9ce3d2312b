// Stand-in for the host platform's JobRunDesc: the description of one run of a job.
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

public class JobRunDesc implements IJobRunDesc {
  private final IJob m_job;
  private final JobRunKey m_jobRunKey;

  public JobRunDesc(IJob job, JobRunKey jobRunKey) {
    m_job = job;
    m_jobRunKey = jobRunKey;
  }

  @Override
  public IJob getJob() {
    return m_job;
  }

  @Override
  public JobRunKey getJobRunKey() {
    return m_jobRunKey;
  }

  @Override
  public String toString() {
    return "JobRun[" + (m_job != null ? m_job.getName() : null) + ", " + m_jobRunKey + "]";
  }
}
