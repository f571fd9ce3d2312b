// Stand-in for the host platform's job factory of marketing actions: the job of a job definition of an action.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.common.monitoring.BsiJob;
import com.drasavo.crm.server.core.scheduler.AbstractJobFactory;
import com.drasavo.crm.server.core.scheduler.jobs.IJob;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public class MarketingActionJobFactory extends AbstractJobFactory {
  /**
   * The job type of the jobs executing marketing actions.
   */
  public static final Uid JOB_TYPE_UID = Uid.create(300690L);

  @Override
  protected IJob execCreateJob(BsiJob bsiJob) throws ProcessingException {
    return new MarketingActionJob(bsiJob.getKey(), bsiJob.getName(), loadSeriesPattern(bsiJob), (ActionKey) bsiJob.getItemKey());
  }
}
