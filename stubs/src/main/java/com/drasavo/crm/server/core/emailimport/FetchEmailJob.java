// Stand-in for the host platform's e-mail fetch job: every few minutes stores the new e-mails of all mail accounts and runs the new e-mails through the e-mail rules.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.common.seriespattern.SeriesPatternBaseService;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.ISchedulerBaseService;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class FetchEmailJob extends AbstractJob {
  public static final long JOB_ID = 300500L;

  public FetchEmailJob() {
    super(JobKey.create(JOB_ID), "Fetch e-mails", SeriesPatternBaseService.createSeriesPatternEveryXMinutes(5));
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    int n = SERVICES.getService(IEmailSupportServerService.class).fetchAllMessages(jobRunDesc);
    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, n + " e-mail(s) stored");
    int processed = SERVICES.getService(ProcessEmailSupportService.class).runEmailRules(jobRunDesc);
    SERVICES.getService(ISchedulerBaseService.class).logJobInfoMessage(jobRunDesc, processed + " e-mail(s) handled by the e-mail rules");
  }
}
