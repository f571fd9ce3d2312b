// Stand-in for the host platform's RemoveCaseFrameSemaphoreRunnable: deletes a case frame while its lock is held.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.common.semaphore.AbstractCountingSemaphoreRunnable;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public class RemoveCaseFrameSemaphoreRunnable extends AbstractCountingSemaphoreRunnable<CaseFrameKey> {

  @Override
  public void runWithinSemaphore(boolean softLockAllowed, boolean alertIfLocked, CaseFrameKey caseFrameKey) throws ProcessingException {
    if (caseFrameKey == null) {
      return;
    }
    BsiCaseFrame caseFrame = JPA.get(BsiCaseFrame.class, caseFrameKey);
    if (caseFrame != null) {
      JPA.delete(caseFrame);
      incrementExecutionCounter();
    }
  }
}
