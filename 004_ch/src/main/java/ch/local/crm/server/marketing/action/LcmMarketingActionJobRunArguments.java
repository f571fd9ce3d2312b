/*
 * Carries a marketing action executor for a scheduler job run. It keeps the executor under the
 * narrower local type so getExecutor can return it without a cast, while the same object is also
 * handed to the base class.
 */
package ch.local.crm.server.marketing.action;

import com.drasavo.crm.server.core.marketing.action.MarketingActionJobRunArguments;
import com.drasavo.crm.server.core.scheduler.IJobRunArguments;

public class LcmMarketingActionJobRunArguments extends MarketingActionJobRunArguments implements IJobRunArguments {
  private final LcmExecuteActionBaseService.LcmCoreActionExecutor m_executor;

  public LcmMarketingActionJobRunArguments(LcmExecuteActionBaseService.LcmCoreActionExecutor executor) {
    super(executor);
    m_executor = executor;
  }

  @Override
  public LcmExecuteActionBaseService.LcmCoreActionExecutor getExecutor() {
    return m_executor;
  }

  /**
   * Prints the simple class name and the executor, in the form LcmMarketingActionJobRunArguments
   * [m_executor=...].
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(getClass().getSimpleName());
    builder.append(" [");
    builder.append("m_executor=");
    builder.append(m_executor);
    builder.append("]");
    return builder.toString();
  }
}
