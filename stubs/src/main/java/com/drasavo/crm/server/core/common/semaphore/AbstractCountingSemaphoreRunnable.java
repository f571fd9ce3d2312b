// Stand-in for the host platform's counting semaphore runnable: work done for one locked item, counting how often it ran.
package com.drasavo.crm.server.core.common.semaphore;

import org.eclipse.scout.commons.exception.ProcessingException;

public abstract class AbstractCountingSemaphoreRunnable<K> {
  private int m_executionCounter;

  /**
   * @param force
   *          whether the work is forced (locks of others ignored)
   * @param singleKey
   *          whether the run is for one key only
   */
  public abstract void runWithinSemaphore(boolean force, boolean singleKey, K key) throws ProcessingException;

  protected void incrementExecutionCounter() {
    m_executionCounter++;
  }

  public int getExecutionCounter() {
    return m_executionCounter;
  }
}
