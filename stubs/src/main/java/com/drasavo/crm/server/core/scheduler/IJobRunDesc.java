// Stand-in for the host platform's IJobRunDesc: describes one run of a job (which job, which run).
package com.drasavo.crm.server.core.scheduler;

import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;

public interface IJobRunDesc {

  IJob getJob();

  JobRunKey getJobRunKey();
}
