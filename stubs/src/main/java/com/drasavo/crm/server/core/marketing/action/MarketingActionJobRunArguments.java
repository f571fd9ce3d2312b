// Stand-in for the host platform's MarketingActionJobRunArguments: one run of the job of a marketing action, with the executor prepared for it.
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.scheduler.IJobRunArguments;

public class MarketingActionJobRunArguments implements IJobRunArguments {
  private final ExecuteActionBaseService.CoreActionExecutor m_executor;

  public MarketingActionJobRunArguments(ExecuteActionBaseService.CoreActionExecutor executor) {
    m_executor = executor;
  }

  public ExecuteActionBaseService.CoreActionExecutor getExecutor() {
    return m_executor;
  }
}
