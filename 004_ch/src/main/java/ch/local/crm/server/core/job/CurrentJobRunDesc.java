/*
 * Holds the job run descriptor for the current thread, so job code can read it without passing it
 * along; get returns null until set.
 */
package ch.local.crm.server.core.job;

import com.drasavo.crm.server.core.scheduler.IJobRunDesc;

public final class CurrentJobRunDesc {

  private static ThreadLocal<IJobRunDesc> THREAD_LOCAL = new ThreadLocal<IJobRunDesc>();

  private CurrentJobRunDesc() {
  }

  public static IJobRunDesc get() {
    return THREAD_LOCAL.get();
  }

  public static void set(IJobRunDesc jobRunDesc) {
    THREAD_LOCAL.set(jobRunDesc);
  }
}
