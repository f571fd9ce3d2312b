// Stand-in for the host platform's LDAP sync job: creates and updates the users from the directory (ILDAPService); a job of job
// type JOB_TYPE_UID, made by its factory for each job definition (BsiJob) of that type, so it runs where one is configured.
package com.drasavo.crm.server.core.ldap;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.scheduler.AbstractJobFactory;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class LDAPSyncJob extends AbstractJob {
  public static final Uid JOB_TYPE_UID = Uid.create(300691L);

  public LDAPSyncJob(JobKey jobKey, String name, SeriesPattern seriesPattern) {
    super(jobKey, name, seriesPattern);
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    SERVICES.getService(ILDAPService.class).insertOrUpdateUserFromLDAP(jobRunDesc);
  }

  public static class Factory extends AbstractJobFactory {
    @Override
    protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
      return new LDAPSyncJob(bsiJob.getKey(), bsiJob.getName(), loadSeriesPattern(bsiJob));
    }
  }
}
