// Stand-in for the host platform's job of a marketing action: runs the executor it is started with, or executes the action on its schedule.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.scheduler.IJobRunArguments;
import com.drasavo.crm.server.core.scheduler.IJobRunDesc;
import com.drasavo.crm.server.core.scheduler.jobs.AbstractJob;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.SERVICES;

public class MarketingActionJob extends AbstractJob {

  public MarketingActionJob(JobKey jobKey, String name, SeriesPattern seriesPattern, ActionKey actionKey) {
    super(jobKey, name, MarketingActionJobFactory.JOB_TYPE_UID, seriesPattern, actionKey);
  }

  @Override
  protected void execRun(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey) throws ProcessingException {
    run(jobRunDesc, jobRunType, startUserKey, null);
  }

  /**
   * A run started with the executor prepared by the execute form runs it; a scheduled run executes the action.
   */
  @Override
  public void run(IJobRunDesc jobRunDesc, Uid jobRunType, UserKey startUserKey, IJobRunArguments arguments) throws ProcessingException {
    if (arguments instanceof MarketingActionJobRunArguments) {
      ((MarketingActionJobRunArguments) arguments).getExecutor().execute();
    }
    else {
      SERVICES.getService(IExecuteActionBaseService.class).executeAction((ActionKey) getItemKey(), startUserKey);
    }
  }
}
